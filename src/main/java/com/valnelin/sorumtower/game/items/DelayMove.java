/*
 * Tall 413 by 800 MovableObject set to go from (0, 0) to (0, 600) over 2 seconds. The second
 * constructor moves vertically from y to y2 at a given x.
 */
package com.valnelin.sorumtower.game.items;

public class DelayMove extends MovableObject {
	public static final float INI_X = 0.0f;
	public static final float INI_Y = 0.0f;
	public static final float WIDTH = 413.0f;
	public static final float HEIGHT = 800.0f;
	
	private static final float MOVING_TIME = 2.0f;
	public static final float END_Y = 600.0f;
	
	public DelayMove() {
		super(INI_X, INI_Y, WIDTH, HEIGHT, INI_X, END_Y, MOVING_TIME);
	}
	
	public DelayMove(float x, float y, float y2) {
		super(x, y, WIDTH, HEIGHT, x, y2);
	}
}
