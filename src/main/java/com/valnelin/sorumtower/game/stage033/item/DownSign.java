/*
 * A fixed 11 by 14 marker centred at (607.5, 376), at the same x as UpSign and 37 units from it in
 * y.
 */
package com.valnelin.sorumtower.game.stage033.item;

import com.valnelin.framework.GameObject;

public class DownSign extends GameObject {
    public static final float INI_X = 607.5f;
    public static final float INI_Y = 376;
    public static final float WIDTH = 11;
    public static final float HEIGHT = 14;

    public DownSign() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }
}
