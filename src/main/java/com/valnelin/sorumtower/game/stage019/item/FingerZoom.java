/*
 * A fixed-size display object at a set position, with no behaviour beyond the base game object.
 */
package com.valnelin.sorumtower.game.stage019.item;

import com.valnelin.framework.GameObject;

public class FingerZoom extends GameObject {
    public static final float INI_X = 0;
    public static final float INI_Y = 279.5f;
    public static final float WIDTH = 110;
    public static final float HEIGHT = 325;

    public FingerZoom() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }
}
