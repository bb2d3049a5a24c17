/*
 * Holds the water bottle's fixed rectangle and a visibility flag that starts false and changes
 * only through show and hide. It handles no touches.
 */
package com.valnelin.sorumtower.game.stage030.item;

import com.valnelin.framework.GameObject;

public class WaterBottle extends GameObject {
	public static final float WIDTH = 243;
	public static final float HEIGHT = 176;
	
	public static final float INI_X = 0;
	public static final float INI_Y = 380;
	
	private boolean visible = false;
	
	public WaterBottle() {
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
