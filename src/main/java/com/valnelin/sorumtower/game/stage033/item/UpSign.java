/*
 * A fixed 11 by 14 marker centred at (607.5, 413), at the same x as the up/down button.
 */
package com.valnelin.sorumtower.game.stage033.item;

import com.valnelin.framework.GameObject;

public class UpSign extends GameObject {
    public static final float INI_X = 607.5f;
    public static final float INI_Y = 413;
    public static final float WIDTH = 11;
    public static final float HEIGHT = 14;

    public UpSign() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }
}
