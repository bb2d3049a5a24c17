/*
 * Full-screen 800 by 800 layer centred at (400, 400) that carries only a visible flag, off until
 * show is called.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;

public class Bottom extends GameObject {
	public static final float INI_X = 400.0f;
	public static final float INI_Y = 400.0f;
	public static final float WIDTH = 800.0f;
	public static final float HEIGHT = 800.0f;
	
	private boolean visible;
	
	public Bottom() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		visible = false;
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
