/*
 * A fixed 261 by 509 object centred at (397.5, 374.5), with no behaviour beyond its base class.
 */
package com.valnelin.sorumtower.game.stage033.item;

import com.valnelin.framework.GameObject;

public class Doll extends GameObject {
    public final static float INI_X = 397.5f;
    public final static float INI_Y = 374.5f;
    public final static float WIDTH = 261;
    public final static float HEIGHT = 509;

    public Doll() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }
}
