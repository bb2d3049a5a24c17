/*
 * Holds the full-scene 800x800 hint backdrop centered at 400,400, with a visibility flag that
 * starts true and can only be cleared by hide.
 */
package com.valnelin.sorumtower.game.stage024.item;

import com.valnelin.framework.GameObject;

public class HintBG extends GameObject {
	public static final float WIDTH = 800.0f;
	public static final float HEIGHT = 800.0f;
	public static final float INI_X = 400.0f;
	public static final float INI_Y = 400.0f;
	
	private boolean visible = true;
	
	public HintBG() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);		
	}
	
	public void hide() {
		visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
}
