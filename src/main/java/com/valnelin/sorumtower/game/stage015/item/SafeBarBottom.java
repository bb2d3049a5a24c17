/*
 * Static 370 by 95 object at (579, 91.5); it adds no behaviour beyond the position and size passed
 * to GameObject.
 */
package com.valnelin.sorumtower.game.stage015.item;

import com.valnelin.framework.GameObject;

public class SafeBarBottom extends GameObject {
    public static final float WIDTH = 370.0f;
    public static final float HEIGHT = 95.0f;
    public static final float INI_X = 579.0f;
    public static final float INI_Y = 91.5f;

    public SafeBarBottom() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

}
