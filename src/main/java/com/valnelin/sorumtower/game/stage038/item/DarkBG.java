/*
 * Holds an 800 by 800 backdrop centred at (400, 400) that starts visible and can only be hidden;
 * nothing here makes it visible again.
 */
package com.valnelin.sorumtower.game.stage038.item;

import com.valnelin.framework.GameObject;

public class DarkBG extends GameObject {

	public static final float INI_X = 400, INI_Y = 400;
	public static final float WIDTH = 800, HEIGHT = 800;
	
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
