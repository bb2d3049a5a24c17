/*
 * A full-size layer whose alpha repeatedly ramps from 0 to 1 and back, each leg lasting a fresh
 * random interval.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.framework.GameObject;
import com.valnelin.sorumtower.Settings;

public class S3Hallway extends GameObject {
	public static final float INI_X = 240f;
	public static final float INI_Y = 400f;
	public static final float WIDTH = 480f;
	public static final float HEIGHT = 800f;
	
	private static final float INTERVAL = 0.5f;
	
	private float alpha;
	private boolean visible;
	private float interval;
	private float stateTime;
	
	public S3Hallway() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		
		visible = true;
		interval = getInterval();
		stateTime = 0f;
	}
	
	public float getAlpha() {
		return alpha;
	}
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}
	
	private float getInterval() {
		// Scales the draw by INTERVAL and adds INTERVAL, so a draw of 0.4 gives 0.7 s.
		return Settings.rnd.nextFloat() * INTERVAL + INTERVAL;
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
		
		if(visible == true) {
			alpha = stateTime / interval;
		}
		else {
			alpha = 1f - (stateTime / interval);
		}
		
		if(alpha > 1f) alpha = 1f;
		
		// The swap resets stateTime to 0 rather than carrying the overshoot, and the new leg gets
		// a new random interval.
		if(stateTime > interval) {
			stateTime = 0f;
			visible = !visible;
			interval = getInterval();
		}
	}
}
