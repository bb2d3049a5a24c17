/*
 * Holds a frustum-wide, 800-high overlay centred at (0, 400) whose visibility starts off and is
 * toggled by show() and hide().
 */
package com.valnelin.sorumtower.game.stage038.item;

import com.valnelin.framework.GameObject;
import com.valnelin.sorumtower.Settings;

public class SpotLight extends GameObject {

	public static final float INI_X = 0, INI_Y = 400;
	public static final float WIDTH = Settings.FRUSTUM_WIDTH, HEIGHT = 800;
	
	private boolean visible = false;
	
	public SpotLight() {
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
