/*
 * Holds a beam object at a fixed position and size, with a visibility flag that starts true. show
 * and hide only flip that flag, and callers read it through isVisible.
 */
package com.valnelin.sorumtower.game.stage043.item;

import com.valnelin.framework.GameObject;

public class Beam extends GameObject {

	public static final float INI_X = 405f;
	public static final float INI_Y = 343.5f;

	public static final float WIDTH = 244f;
	public static final float HEIGHT = 619f;
	
	private boolean visible = true;
	
	public Beam() {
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
