/*
 * Hint picture that starts visible and can only be hidden; the screen hides it when the puzzle is
 * solved and stops drawing it.
 */
package com.valnelin.sorumtower.game.stage034.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {
	public static final float INI_X = 459;
	public static final float INI_Y = 513.5f;
    public static final float WIDTH = 228;
    public static final float HEIGHT = 209;
    
    private boolean visible = true;
    
	public Hint() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}
}
