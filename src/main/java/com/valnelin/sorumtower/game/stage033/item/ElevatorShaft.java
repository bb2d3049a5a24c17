/*
 * A fixed 261 by 509 object centred at (397.5, 374.5); its width is written as three 87-unit
 * columns.
 */
package com.valnelin.sorumtower.game.stage033.item;

import com.valnelin.framework.GameObject;

public class ElevatorShaft extends GameObject {
    public final static float INI_X = 397.5f;
    public final static float INI_Y = 374.5f;
    public final static float WIDTH = 87 * 3;
    public final static float HEIGHT = 509;

    public ElevatorShaft() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }
}
