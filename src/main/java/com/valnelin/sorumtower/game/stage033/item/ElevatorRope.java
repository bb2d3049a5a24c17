/*
 * A 55 by 800 rope at x 400.5 that, like a cage, sits at its start height plus the offset given to
 * update, with its bounds re-centred.
 */
package com.valnelin.sorumtower.game.stage033.item;

import com.valnelin.framework.GameObject;

public class ElevatorRope extends GameObject {
    public final static float WIDTH = 55;
    public final static float HEIGHT = 800;
    public final static float INI_X = 400.5f;

    private float ini_y;

    public ElevatorRope(float ini_y) {
        super(INI_X, ini_y, WIDTH, HEIGHT);
        this.ini_y = ini_y;
    }

    public void update(float dis_y) {
        position.y = ini_y + dis_y;
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }
}
