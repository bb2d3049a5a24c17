/*
 * Static 189 by 216 object at (599.5, 579) that only passes its position and size to GameObject.
 */
package com.valnelin.sorumtower.game.stage015.item;

import com.valnelin.framework.GameObject;

public class SafeBarRight extends GameObject {
    public static final float WIDTH = 189.0f;
    public static final float HEIGHT = 216.0f;
    public static final float INI_X = 599.5f;
    public static final float INI_Y = 579.0f;

    public SafeBarRight() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

}
