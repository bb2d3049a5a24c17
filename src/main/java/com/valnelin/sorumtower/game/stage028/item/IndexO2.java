/*
 * Oxygen index marker with a fixed 38 by 21 box, carrying a visibility flag and an item value that
 * callers toggle with show and hide.
 */
package com.valnelin.sorumtower.game.stage028.item;

import com.valnelin.framework.GameObject;

/** 산소 인덱스
 *
 *
 */
public class IndexO2 extends GameObject {

    public static final float HEIGHT = 21;
    public static final float INI_X = 261;
    public static final float INI_Y = 619.5f;
    public static final float WIDTH = 38;

    private boolean visible;
    private int item;

    public IndexO2() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);

        visible = false;
        // -1 means that no item has been assigned yet.
        item = -1;
    }

    public void show(){
        visible = true;
    }
    public void hide(){
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getItem() {
        return item;
    }
    /**
     * Assigning an item also makes the marker visible, so no separate show call is needed.
     */
    public void setItem(int item) {
        this.item = item;
        visible = true;
    }
}
