/*
 * One of several indexed toggle switches, placed at a start point the caller supplies. Its lamp
 * and case draw positions are fixed offsets from its centre, and it is hit-tested over a CLICK_W
 * by CLICK_H area. update shifts x by the view offset from the stored start x.
 */
package com.valnelin.sorumtower.game.stage018.item;

public class SubSwitch extends SwitchObject {

    public static final float CLICK_W = 50;
    public static final float WIDTH = 32;
    public static final float HEIGHT = 41;

    private static final float LAMP_X = 0.5f;
    private static final float LAMP_Y = -31.5f;
    public static final float LAMP_W = 43;
    public static final float LAMP_H = 44;

    private static final float CASE_X = 0f;
    private static final float CASE_Y = -7.5f;
    public static final float CASE_W = 66;
    public static final float CASE_H = 136;

    public static final float INI_X0 = -74;
    public static final float INI_Y0 = 470;
    /**
     * update rebuilds x from this start value on every call, so repeated updates do not accumulate
     * offsets.
     */
    private float ini_x;
    public static final float CLICK_H = 60;

    private int index;

    public SubSwitch(float ini_x, float ini_y, int index) {
        super(ini_x, ini_y, CLICK_W, CLICK_H);
        this.ini_x = ini_x;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public float getLampX() {
        return position.x + LAMP_X;
    }

    public float getLampY() {
        // For example, a centre y of 470 gives a lamp y of 438.5.
        return position.y + LAMP_Y;
    }

    public float getCaseX() {
        return position.x + CASE_X;
    }

    public float getCaseY() {
        return position.y + CASE_Y;
    }

    public void update(float view_x) {
        position.x = ini_x + view_x;
        // Only x is moved, and the lower-left corner is then recomputed from the new centre.
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }

}
