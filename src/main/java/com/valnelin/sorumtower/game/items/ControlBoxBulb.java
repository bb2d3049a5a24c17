/*
 * Small 38 by 38 indicator at x 127 plus the view offset. Once shown it counts for 1.5 seconds and
 * then latches complete, which nothing resets.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;

public class ControlBoxBulb extends GameObject {
	public static final float INI_X = 127.0f;
	public static final float INI_Y = 498.0f;
	public static final float WIDTH = 38.0f;
	public static final float HEIGHT = 38.0f;
	private static final float SHOW_TIME = 1.5f;
	
	private float stateTime;
	private boolean visible, complete;
	
	public ControlBoxBulb() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		stateTime = 0;
		visible = false;
		complete = false;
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
	
	public void update(float deltaTime, float viewX) {
		position.x = INI_X + viewX;
		// Position follows the view even while hidden. Timing only runs while visible, so hiding
		// pauses it.
		bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
		if (visible && !complete) {
			stateTime += deltaTime;
			if (stateTime > SHOW_TIME) {
				stateTime = 0;
				complete = true;
			}
		}
	}
}
