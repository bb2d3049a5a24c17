/*
 * Models one of two lamps, positioned by index (0 or 1) into INI_X with shared size and height.
 * The right flag starts false and only complete() sets it.
 */
package com.valnelin.sorumtower.game.stage025.item;

import com.valnelin.framework.GameObject;

public class Lamp extends GameObject {

    public static final float WIDTH = 38.0f;
    public static final float HEIGHT = 95.0f;
    public static final float INI_Y = 388.5f;
    public static final float[] INI_X = {196, 599};
    public static final float LIGHT_W = 47;
    public static final float LIGHT_H = 47;
    public static final float[] LIGHT_X = {195.5f, 598.5f};
    public static final float[] LIGHT_Y = {417.5f, 359.5f};

    private boolean right;
    private int index;

    public Lamp(int index) {
        super(INI_X[index], INI_Y, WIDTH, HEIGHT);
        this.index = index;
        this.right = false;
    }

    public int getIndex() {
        return index;
    }

    public boolean isRight() {
        return right;
    }

    public float getLightX() {
        return LIGHT_X[index];
    }

    /**
     * The light's y follows the right flag, not index: LIGHT_Y[0] before complete(), LIGHT_Y[1]
     * after, while x still follows index.
     */
    public float getLightY() {
        return right ? LIGHT_Y[1] : LIGHT_Y[0];
    }

    public void complete() {
        right = true;
    }
}
