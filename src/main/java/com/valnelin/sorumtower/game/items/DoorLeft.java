/*
 * Left door panel built with the MovableObject target x 235 from 341, moving time 0.6 and delay
 * 0.5. open additionally shifts it left by the given distance.
 */
package com.valnelin.sorumtower.game.items;

public class DoorLeft extends MovableObject {
	public static final float INI_X = 341.0f;
	public static final float HALF_X = 288.0f;
	public static final float INI_Y = 370.0f;
	public static final float END_X = 235.0f;
	public static final float WIDTH = 126.0f;
	public static final float HEIGHT = 494.0f;
	
	private static final float MOVING_TIME = 0.6f;
	private static final float DELAY_TIME = 0.5f;
	
	public DoorLeft() {
		super(INI_X, INI_Y, WIDTH, HEIGHT, END_X, INI_Y, MOVING_TIME, DELAY_TIME);
	}
	
	public DoorLeft(float x, float y, float x2) {
		super(x, y, WIDTH, HEIGHT, x2, y, MOVING_TIME, DELAY_TIME);
	}
	
	public void open(float distance) {
		position.x -= distance;
	}
	
	public float getHalfX() {
		float x = position.x;
		// Never returns less than HALF_X: at x 250 it returns 288, and at 300 it returns 300.
		if (x < HALF_X)
			x = HALF_X;
		return x;
	}
}
