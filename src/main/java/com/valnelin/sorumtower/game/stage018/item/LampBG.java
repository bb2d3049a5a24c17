/*
 * A fixed 44 by 44 object centred at (63, 441). It has only a position and bounds, and no
 * behaviour.
 */
package com.valnelin.sorumtower.game.stage018.item;

import com.valnelin.framework.GameObject;

public class LampBG extends GameObject {

    public static final float INI_X = 63;
    public static final float INI_Y = 441;
    public static final float WIDTH = 44;
    public static final float HEIGHT = 44;

    public LampBG() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }
}
