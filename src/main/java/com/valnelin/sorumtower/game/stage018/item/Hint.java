/*
 * A fixed 278 by 37 object centred at (450, 665.5). It has no behaviour beyond its position and
 * bounds.
 */
package com.valnelin.sorumtower.game.stage018.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {

    public static final float INI_X = 450;
    public static final float INI_Y = 665.5f;
    public static final float WIDTH = 278;
    public static final float HEIGHT = 37;

    public Hint() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }
}
