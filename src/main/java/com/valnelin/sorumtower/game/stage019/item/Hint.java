/*
 * A large display object with a visibility flag that starts out shown and is switched with show
 * and hide.
 */
package com.valnelin.sorumtower.game.stage019.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {
    public static final float INI_X = 390;
    public static final float INI_Y = 440;
    public static final float WIDTH = 800;
    public static final float HEIGHT = 800;

    /**
     * True from construction, so the object shows until hide is called.
     */
    private boolean visible = true;

    public Hint() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }
}
