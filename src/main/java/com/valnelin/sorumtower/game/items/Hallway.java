/*
 * A static GameObject with a fixed 358 by 551 area at (497, 384.5) and no behaviour beyond its
 * base class.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;

public class Hallway extends GameObject {

    public static final float INI_X = 497;
    public static final float INI_Y = 384.5f;
    public static final float WIDTH = 358;
    public static final float HEIGHT = 551;

    public Hallway() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

}
