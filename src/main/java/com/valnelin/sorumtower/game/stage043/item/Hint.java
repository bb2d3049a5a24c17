/*
 * Holds an object placed at 400,400 with an 800 by 800 size and a visibility flag that starts
 * true. show and hide only flip that flag, which callers read through isVisible.
 */
package com.valnelin.sorumtower.game.stage043.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {

	public static final float INI_X = 400f;
	public static final float INI_Y = 400f;

	public static final float WIDTH = 800f;
	public static final float HEIGHT = 800f;
	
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
