/*
 * Gives Bloody a start point of (400, -400), an end point of (400, 400) and a 3-second move time,
 * and keeps the latest orientation as an integer angle.
 */
package com.valnelin.sorumtower.game.stage006.item;

import com.valnelin.sorumtower.game.items.Bloody;

public class RotateBloody extends Bloody {
	public static final float INI_X = 400;
	public static final float INI_Y = -400;
	public static final float END_Y = 400;
	public static final float WIDTH = 1600;
	public static final float HEIGHT = 1600;
	public static final float MOVING_TIME = 3; 
	
	private float angle = 0;
	
	public RotateBloody() {
		super(
				INI_X, INI_Y, 
				WIDTH, HEIGHT,
				INI_X, END_Y,
				MOVING_TIME);
	}
	
	public float getAngle() {
		return angle;
	}
	
	public void update(float deltaTime, float orientation) {
		// Steps longer than 0.25 s are capped, so a 1 s stall advances the sprite only 0.25 s. The
		// orientation is truncated toward zero, so 45.9 becomes 45.
		super.update(deltaTime > 0.25f ? 0.25f : deltaTime);
		angle = (int)orientation;
	}
}
