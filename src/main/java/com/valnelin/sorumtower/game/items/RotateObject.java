/*
 * Spins at a constant rate once rotate() is called, and is idle before that. update() then
 * advances the angle by speed times elapsed time and wraps it back into one turn.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;

public class RotateObject extends GameObject {

	public RotateObject(float x, float y, float w, float h, float turn_time) {
		this(x, y, w, h, turn_time, 1);
	}
	
	public RotateObject(float x, float y, float w, float h, float turn_time, int dir) {
		super(x, y, w, h);
		// Degrees per second: a turn_time of 2 with dir 1 gives 360 / 2 = 180, and dir -1 turns
		// the other way.
		speed = ATURN / turn_time * dir;
		moving = false;
	}
	
	private static final float ATURN = 360.0f;

	private float angle;
	private float speed;
	private boolean moving;
	
	public float getAngle() { return angle; }
	
	public void rotate() {
		moving = true;
	}
	
	public void update(float deltaTime) {
		if (moving) {
			angle += speed * deltaTime;
			// keep the angle within one turn
			if (angle > ATURN) angle -= ATURN;
			else if (angle < 0) angle += ATURN;
		}
	}
	
}
