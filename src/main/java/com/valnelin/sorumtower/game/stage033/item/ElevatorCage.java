/*
 * One 270 by 611 cage whose y is its start height plus the offset given to update, with its bounds
 * re-centred each time.
 */
package com.valnelin.sorumtower.game.stage033.item;

import com.valnelin.framework.GameObject;

public class ElevatorCage extends GameObject {
    public final static float WIDTH = 270;
    public final static float HEIGHT = 611;
    public final static float INI_X = 397;

    private float ini_y;

    public ElevatorCage(float ini_y) {
        super(INI_X, ini_y, WIDTH, HEIGHT);
        this.ini_y = ini_y;
    }

    public void update(float dis_y) {
        position.y = ini_y + dis_y;
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }

}
