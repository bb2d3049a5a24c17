/*
 * A backdrop centered at (400, 400) and covering 800 by 800, with a visibility flag that starts
 * true and can only be cleared by hide.
 */
package com.valnelin.sorumtower.game.stage006.item;

import com.valnelin.framework.GameObject;

public class DarkBG extends GameObject {
	public static final float INI_X = 400;
	public static final float INI_Y = 400;
	public static final float WIDTH = 800;
	public static final float HEIGHT = 800;
	
	private boolean visible = true;

	public DarkBG() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void hide() {
		visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
}
