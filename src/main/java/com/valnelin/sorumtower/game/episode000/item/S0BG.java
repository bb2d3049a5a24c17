/*
 * A backdrop whose alpha ramps toward 1 after fadeIn or toward 0 after fadeOut; update does
 * nothing until one of them is called.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.framework.GameObject;

public class S0BG extends GameObject {
	public static final float INI_X = 240f;
	public static final float INI_Y = 400f;
	public static final float WIDTH = 480f;
	public static final float HEIGHT = 800f;

	private float delay_time;
	private float alpha;
	private int  fade;
	private boolean starting;
	
	public S0BG(float delay_time) {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		this.delay_time = delay_time;
		alpha = 0f;
		fade = 0;
		starting = false;
	}
	
	public void fadeIn() {
		this.fade = 1;
		starting = true;
	}
	public void fadeOut() {
		this.fade = -1;
		starting = true;
	}
	
	public float getAlpha() {
		return alpha;
	}
	
	public void update(float deltaTime) {
		if(starting == true) {
			// A full sweep takes delay_time seconds: with delay_time 2 and deltaTime 0.5, alpha
			// moves 0.25 per frame. The ramp starts from the current alpha, not from a bound.
			alpha += (deltaTime * fade) / delay_time;
			if(alpha > 1f) {
				alpha = 1f;
				starting = false;
			}
			else if(alpha < 0f) {
				alpha = 0f;
				starting = false;
			}
		}
	}	
}
