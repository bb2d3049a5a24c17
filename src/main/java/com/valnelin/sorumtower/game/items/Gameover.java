/*
 * A static GameObject placing a fixed 270 by 234 area at (0, 466), with no behaviour of its own.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;

public class Gameover extends GameObject {

    public static final float INI_X = 0;
    public static final float INI_Y = 466;
    public static final float WIDTH = 270;
    public static final float HEIGHT = 234;

    public Gameover() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

}
