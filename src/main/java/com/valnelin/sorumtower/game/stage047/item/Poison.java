/*
 * A full 800 by 800 overlay that starts hidden and becomes visible only through show. Nothing here
 * hides it again.
 */
package com.valnelin.sorumtower.game.stage047.item;

import com.valnelin.framework.GameObject;

public class Poison extends GameObject {
    public static final float WIDTH = 800.0f;
    public static final float HEIGHT = 800.0f;
    /**
     * Works out to 0 here, since 400 minus half of 800 is zero.
     */
    public static final float INI_X = 800.0f/2 - WIDTH/2;
    public static final float INI_Y = 800.0f/2;
    private boolean visible;

    public Poison() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public void show() {
        visible = true;
    }
}
