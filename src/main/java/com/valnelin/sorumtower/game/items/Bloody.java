/*
 * Full-width overlay that starts hidden at (0, -270) and is given the MovableObject target (0,
 * 400) with a 3 second moving time. show calls the inherited move and makes it visible, while hide
 * only clears the flag.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.sorumtower.Settings;

public class Bloody extends MovableObject {
	public static final float INI_X = 0.0f;
	public static final float INI_Y = -270.0f;
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800.0f;
	public static final float MOVING_TIME = 3.0f;
	public static final float END_Y = 400.0f;
	
	private boolean visible;
	
	public Bloody() {
		this(INI_X, INI_Y, WIDTH, HEIGHT, INI_X, END_Y, MOVING_TIME);
	}
	
	public Bloody(float x0, float y0, float width, float height, float x1, float y1, float moving_time) {
		super(x0, y0, width, height, x1, y1, moving_time);
		visible = false;
	}
	
	public void show() {
		move();
		visible = true;
	}
	
	public void hide() {
		visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
}
