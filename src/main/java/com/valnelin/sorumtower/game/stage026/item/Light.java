/*
 * A 60 by 60 game object that, once shown, adds up elapsed time in update and latches complete
 * after more than 1.5 seconds of being visible. Hiding it pauses the count without resetting it,
 * and nothing here ever clears complete.
 */
package com.valnelin.sorumtower.game.stage026.item;

import com.valnelin.framework.GameObject;

public class Light extends GameObject {
	
	public static final float WIDTH = 60.0f;
	public static final float HEIGHT = 60.0f;
	private static final float SHOW_TIME = 1.5f;

	private float stateTime = 0.0f;
	private boolean visible = false;
	private boolean complete = false;

	public Light(final float x, final float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void show() {
		visible = true;
	}
	
	public void hide() {
		visible = false;
	}
	
	public boolean isComplete() {
		return complete;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void update(float deltaTime) {
		
		if (visible && !complete) {
			stateTime += deltaTime;
			if (stateTime > SHOW_TIME) {
				stateTime = 0.0f;
				complete = true;
			}
		}
	}
}
