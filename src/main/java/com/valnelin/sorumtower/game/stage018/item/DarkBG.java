/*
 * A fixed 800 by 800 object centred at (400, 400). It has only a position and bounds, and no
 * behaviour.
 */
package com.valnelin.sorumtower.game.stage018.item;

import com.valnelin.framework.GameObject;

public class DarkBG extends GameObject {

    public static final float INI_X = 400;
    public static final float INI_Y = 400;
    public static final float WIDTH = 800;
    public static final float HEIGHT = 800;

    public DarkBG() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }
}
