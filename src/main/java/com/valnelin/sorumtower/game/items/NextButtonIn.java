/*
 * Fixes the position and size of a ButtonObject at (410, 366.5), 160 by 113.
 */
package com.valnelin.sorumtower.game.items;

public class NextButtonIn extends ButtonObject {

    public static final float INI_X = 410;
    public static final float INI_Y = 366.5f;
    public static final float WIDTH = 160;
    public static final float HEIGHT = 113;

    public NextButtonIn() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

}
