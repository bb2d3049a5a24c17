/*
 * Holds a fixed-size hint rectangle centered at a set point, with a visibility flag that starts
 * true and can only be turned off by hide.
 */
package com.valnelin.sorumtower.game.stage023.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {
	public static final float WIDTH = 103;
	public static final float HEIGHT = 45;
	public static final float INI_X = 397.5f;
	public static final float INI_Y = 675.5f;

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
