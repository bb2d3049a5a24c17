/*
 * Looping finger-drag hint that slides horizontally at a fixed height from a start x to an end x.
 * Each cycle waits DELAY_TIME, moves by velocity for MOVING_TIME, holds at end_x for ADDED_TIME,
 * then jumps back to ini_x and starts over.
 */
package com.valnelin.sorumtower.game.stage000.item;

import com.valnelin.sorumtower.game.items.MovableObject;

/**
 * 손가락 드래그 애니매이션
 *
 */
public class HandDrag extends MovableObject {

	public static final float INI_Y = 400f;
	public static final float WIDTH = 112f;
	public static final float HEIGHT = 189f;

	private static final float DELAY_TIME = 0.5f;
	private static final float MOVING_TIME = 1f;
	private static final float ADDED_TIME = 0.5f;
	
	protected static final float MOVE_X = 60f;

	public HandDrag(float iniX, float endX) {
		super(iniX, INI_Y, WIDTH, HEIGHT, endX, INI_Y, DELAY_TIME, MOVING_TIME, ADDED_TIME);
	}

	@Override
	public void update(float deltaTime) {
		stateTime += deltaTime;
		
		if (stateTime > delay_time + moving_time) {
			// Snapping to end_x after the move window keeps per-frame steps from leaving the hand
			// short of or past the end.
			position.x = end_x;
		} else if (stateTime > delay_time) {
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		}
		
		// With the shown times a cycle lasts 0.5 + 1 + 0.5 = 2 seconds; stateTime restarts at 0
		// rather than keeping the overshoot.
		if (stateTime > delay_time + moving_time + added_time) {
			// repeat
			position.x = ini_x;
			stateTime = 0f;
		}
	}
}
