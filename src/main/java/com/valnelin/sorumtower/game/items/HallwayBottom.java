/*
 * A static GameObject with a fixed 392 by 231 area at (397, 684.5) and no behaviour beyond its
 * base class.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;

public class HallwayBottom extends GameObject {

    public static final float INI_X = 397;
    public static final float INI_Y = 684.5f;
    public static final float WIDTH = 392;
    public static final float HEIGHT = 231;

    public HallwayBottom() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

}
