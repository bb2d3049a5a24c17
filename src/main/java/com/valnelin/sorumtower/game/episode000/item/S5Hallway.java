/*
 * A smaller hallway layer whose alpha cycles up and down, each leg timed by a random interval
 * drawn anew at every swap.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.framework.GameObject;
import com.valnelin.sorumtower.Settings;

public class S5Hallway extends GameObject {
	public static final float INI_X = 254f;
	public static final float INI_Y = 390f;
	public static final float WIDTH = 268f;
	public static final float HEIGHT = 660f;

	private static final float INTERVAL = 0.5f;
	
	private float alpha;
	private boolean visible;
	private float interval;
	private float stateTime;
	
	public S5Hallway() {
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
		return Settings.rnd.nextFloat() * INTERVAL + INTERVAL;
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
		
		if(visible == true) {
			// On a visible leg alpha rises linearly: 0.3 s into a 0.6 s leg gives 0.5. On a hidden
			// leg it falls the same way from 1.
			alpha = stateTime / interval;
		}
		else {
			alpha = 1f - (stateTime / interval);
		}
		
		// Any value set through setAlpha is overwritten on the next update.
		if(alpha > 1f) alpha = 1f;
		
		if(stateTime > interval) {
			stateTime = 0f;
			visible = !visible;
			interval = getInterval();
		}
	}
}
