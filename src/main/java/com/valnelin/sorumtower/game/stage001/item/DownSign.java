/*
 * A sign that starts hidden, is moved each frame by a horizontal offset, and once shown counts
 * elapsed time until it marks itself complete. Callers call show(), keep calling update() every
 * frame, and poll isComplete().
 */
package com.valnelin.sorumtower.game.stage001.item;

import com.valnelin.framework.GameObject;

public class DownSign  extends GameObject {
	
	public static final float INI_X = 606.5f;
	public static final float INI_Y = 375f;
	public static final float WIDTH = 11f;
	public static final float HEIGHT = 14f;
	
	private static final float SHOW_TIME = 0.5f;
	
	private float stateTime;
	private boolean visible;
	private boolean complete;

	public DownSign() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		stateTime = 0;
		visible = false;
		complete = false;
	}
	
	public void show() {
		visible = true;
	}
	
	public boolean isComplete() {
		return complete;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void update(float deltaTime, float x_base) {
		position.x = INI_X + x_base;
		// Bounds are rebuilt from the centre position on every update, so hit tests follow the
		// shifted x even while the sign is hidden.
		bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
		if (visible) {
			if (!complete) {
				stateTime += deltaTime;
				// With SHOW_TIME 0.5, frames of 0.2 s give 0.2, 0.4 and 0.6, so complete is set on
				// the third update; after that the timer stops.
				if (stateTime > SHOW_TIME) {
					stateTime = 0f;
					complete = true;
				}
			}
		}
	}

}
