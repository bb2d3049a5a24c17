/*
 * Fixed 256-square object at a preset spot; it starts visible and can only be switched off, never
 * back on.
 */
package com.valnelin.sorumtower.game.stage035.item;

import com.valnelin.framework.GameObject;

public class NumFrame extends GameObject {
	public static final float INI_X = 392.0f;
	public static final float INI_Y = 414.0f;
	public static final float WIDTH = 256;
	public static final float HEIGHT = 256;
	
	private boolean visible;
	
	public NumFrame() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		this.visible = true;
	}

	public boolean isVisible() {
		return visible;
	}
	
	public void hide() {
		this.visible = false;
	}

}
