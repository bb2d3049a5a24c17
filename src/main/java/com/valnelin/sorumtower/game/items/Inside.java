/*
 * A 413 by 800 object that slides vertically through MovableObject, keeping its x. The default
 * constructor moves from y 0 to 400 in 3.5 s, about 114.3 units per second.
 */
package com.valnelin.sorumtower.game.items;

public class Inside extends MovableObject {

    private static final float MOVING_TIME = 3.5f;

    public static final float INI_X = 405.5f;
    public static final float INI_Y = 0f;
    public static final float WIDTH = 413;
    public static final float HEIGHT = 800;
    public static final float END_Y = 400.0f;

    public Inside() {
        super(INI_X, INI_Y, WIDTH, HEIGHT, INI_X, END_Y, MOVING_TIME);
    }

    public Inside(float iniX, float iniY, float endY) {
        // With no moving time given, this uses MovableObject's default of 2 s.
        super(iniX, iniY, WIDTH, HEIGHT, iniX, endY);
    }

}
