/*
 * Full-screen animation sprite at (240, 400) that also counts taps. AnimationObject supplies the
 * timing, while click tallies releases inside the bounds whether or not the animation is running.
 */
package com.valnelin.sorumtower.game.episode006.item;

import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.AnimationObject;

public class CleaningManMove extends AnimationObject {
	public static final float INI_X = 240.0f;
	public static final float INI_Y = 400.0f;
	public static final float WIDTH = 800.0f;
	public static final float HEIGHT = 800.0f;
	
	private static final float CLICK_LIMIT = 2.0f;
	
	private int click_count;
	
	public CleaningManMove(float runningTime) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, runningTime);
		
		click_count = 0;
	}
	
	/**
	 * Clears started so update stops advancing stateTime. stateTime keeps its value, so a later
	 * start resumes the animation rather than restarting it.
	 */
	public void hide() {
		started = false;
	}
	
	public int click(int type, Vector2 touchPoint) {
		int result = 0;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				click_count++;
				// With CLICK_LIMIT 2, the first two releases inside give 1 and the third onward
				// gives 2.
				if (click_count > CLICK_LIMIT)
					result = 2;
				else
					result = 1;
			}
			break;
		}
		return result;
	}
}
