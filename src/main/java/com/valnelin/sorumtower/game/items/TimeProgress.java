/*
 * Full-width bar that hands MovableObject a start point, its size, an end point FRUSTUM_WIDTH to
 * the right, the given time and a zero delay. show() starts the move and makes the bar visible.
 * stop() only clears moving, so the bar stays visible.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.sorumtower.Settings;

public class TimeProgress extends MovableObject {

	public static final float INI_X = 0.0f;
	public static final float INI_Y = 12.0f;
	
	public TimeProgress(float time) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, END_X, INI_Y, time, DELAY_TIME);
	}
	
	private boolean visible;
	
	public void show() {
		move();
		visible = true;
	}
	
	public void stop() {
		moving = false;
	}
	
	public boolean isVisible() { return visible; }
	
	private static final float DELAY_TIME = 0.0f;
	
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 24.0f;
	
	public static final float END_X = WIDTH;
	
}
