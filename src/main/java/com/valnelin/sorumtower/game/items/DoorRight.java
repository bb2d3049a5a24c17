/*
 * A right-hand door panel that slides horizontally from INI_X to END_X using MovableObject timing.
 * It can also be pushed directly with open(), and its x can be read back capped at the halfway
 * point.
 */
package com.valnelin.sorumtower.game.items;

public class DoorRight extends MovableObject {

    private static final float DELAY_TIME = 0.5f;
    private static final float MOVING_TIME = 0.6f;

    public static final float INI_X = 456.5f;
    public static final float INI_Y = 369.5f;
    public static final float WIDTH = 121;
    public static final float HEIGHT = 493;
    public static final float END_X = 559.5f;
    public static final float HALF_X = 508f;

    public DoorRight() {
        // The 0.5 s constant lands in the added-time slot. So the door moves for 0.6 s with no
        // start delay, then waits 0.5 s before isComplete turns true. Its speed is (559.5 - 456.5)
        // / 0.6, about 171.7 per second.
        super(INI_X, INI_Y, WIDTH, HEIGHT, END_X, INI_Y, MOVING_TIME,
                DELAY_TIME);
    }

    public DoorRight(float iniX, float iniY, float endX) {
        super(iniX, iniY, WIDTH, HEIGHT, endX, iniY, MOVING_TIME,
                DELAY_TIME);
    }

    public void open(float distance) {
        // No clamp here; distance can push the door past END_X.
        position.x += distance;
    }

    /**
     * HALF_X is the midpoint of 456.5 and 559.5, so a door at 530 reports 508 while one at 480
     * reports 480.
     */
    public float getHalfX() {
        float x = position.x;
        if (x > HALF_X) {
            x = HALF_X;
        }
        return x;
    }

}
