/*
 * One of four ropes whose height steps through the fourteen values in INI_Y, indexed by point.
 * Each tap inside its bounds calls pull, which moves point by dir and bounces at the ends, so
 * repeated taps sweep 0→13→0. Rope 0 always starts at point 3, and the others start at a random
 * point from 0 to 12 because nextInt excludes MAX_P. Other code can read and overwrite dir to
 * change the sweep direction.
 */
package com.valnelin.sorumtower.game.stage012.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.Settings;

public class Rope extends GameObject {
    public static final float[] INI_X =  {220f, 353f, 497f, 633f};
    public static final float[] INI_Y =
          {1037f, 996f, 955f, 914f, 873f, 832f, 791f, 750f, 709f, 668f, 627f, 586f, 545f, 504f};
    public static final float WIDTH = 84f;
    public static final float HEIGHT = 594f;
    private static final int MAX_P = 13;        // 0 ~ 13

    private int  index;     // original index (never change)
    private int  point;     // curent position from 0~13
    private int  dir;       // pull: 0->13, release: 13->0

    public Rope(int index) {
        super(INI_X[index], INI_Y[0], WIDTH, HEIGHT);
        this.index = index;
        if(index==0)
            this.point = 3;             // rope[0] must be in 3
        else
            this.point = Settings.rnd.nextInt(MAX_P);
        this.dir = 1;
        setPosition();
    }

    public int getIndex() {
        return index;
    }

    public int getPoint() {
        return point;
    }

    /**
     * This reflects off an end rather than clamping. At point 13 with dir 1, point becomes 14, is
     * reset to 12 and dir becomes -1. At 0 with dir -1, point becomes 1 and dir becomes 1. Each
     * end point is therefore shown once per sweep.
     */
    public void pull() {
        point += dir;
        if(point>MAX_P) {
            point = MAX_P-1;
            dir *= -1;
        } else if(point < 0) {
            point = 1;
            dir *= -1;
        }
        setPosition();
    }

    /**
     * Only y depends on point, and x keeps INI_X[index] from the constructor. bounds is rebuilt
     * around the centre so hit tests follow the rope.
     */
    private void setPosition() {
        this.position.y = INI_Y[point];
        bounds.lowerLeft.set(position).sub(bounds.width/2,bounds.height/2);
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    public boolean click(int type,Vector2 touchPoint) {
        boolean result = false;
        switch(type) {
            case TouchEvent.TOUCH_UP:
                if(OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    pull();
                    result = true;
                }
                break;
        }
        return result;
    }
}
