/*
 * Blinking touch hint drawn at an offset from the given point. update fades alpha from 0 up to 1
 * over INTERVAL, then from 1 down to 0, and repeats.
 */
package com.valnelin.sorumtower.game.stage000.item;

import com.valnelin.framework.GameObject;

/**
 * 손가락 터치 애니매이션
 *
 */
public class HandTouch extends GameObject {

	public static final float WIDTH = 141f;
	public static final float HEIGHT = 141f;

	public static final float ADD_X = 60f;
	public static final float ADD_Y = -35f;
	
	private static final float INTERVAL = 0.5f;
	
	private boolean visible = true;
	private float stateTime = 0; // 애니매이션 time
	private float alpha;
	
	public HandTouch(float x, float y) {
		super(x + ADD_X, y + ADD_Y, WIDTH, HEIGHT);
	}
	
	public float getAlpha() {
		return alpha;
	}
	
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
		
		if (visible) {
			// Example: 0.25 s into a visible phase gives alpha 0.5; 0.25 s into a hidden phase
			// gives 1 - 0.5 = 0.5 on its way down.
			alpha = stateTime / INTERVAL;
		} else {
			alpha = 1f - stateTime / INTERVAL;
		}
		
		// stateTime can pass INTERVAL by up to one frame before the reset below, which would push
		// the rising alpha above 1.
		if (alpha > 1.0f) {
			alpha = 1.0f;
		}
		
		// Each phase ends after INTERVAL, so one full fade in and out takes 1 second.
		if (stateTime > INTERVAL) {
			stateTime = 0;
			visible = !visible;
		}
	}	
}
