/*
 * Fixes the position and size of a ButtonObject at (401.5, 602.5), 155 by 213.
 */
package com.valnelin.sorumtower.game.items;

public class NextButtonInB extends ButtonObject {

    public static final float INI_X = 401.5f;
    public static final float INI_Y = 602.5f;
    public static final float WIDTH = 155;
    public static final float HEIGHT = 213;

    public NextButtonInB() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

}
