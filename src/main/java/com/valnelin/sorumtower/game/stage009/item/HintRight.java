/*
 * Holds a tall hint strip's size, its start position and a visibility flag that starts true and is
 * changed by show() and hide().
 */
package com.valnelin.sorumtower.game.stage009.item;

import com.valnelin.framework.GameObject;

public class HintRight extends GameObject {

	public static final float WIDTH = 64f;
	public static final float HEIGHT = 463f;

	public static final float INI_X = 426f;
	public static final float INI_Y = 361.5f;

	/**
	 * GameStage009Screen draws the strip 30.5 units left of doorRight's x instead of at this
	 * object's own x.
	 */
	public static final float ADD_X = -30.5f;
	
	private boolean visible;
	
	public HintRight() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		visible = true;
	}
	
	public void show() {
		this.visible = true;
	}
	
	public void hide() {
		this.visible = false;
	}
	
	public boolean isVisible()  {
		return this.visible;
	}
}
