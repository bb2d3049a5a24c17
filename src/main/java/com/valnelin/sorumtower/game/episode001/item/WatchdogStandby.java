/*
 * Standby animation item whose in-bounds touch releases are counted to decide when the dog reacts.
 * hide clears the started flag, after which the screen stops drawing it and checking taps on it.
 */
package com.valnelin.sorumtower.game.episode001.item;

import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.AnimationObject;

public class WatchdogStandby extends AnimationObject {
	public static final float INI_X = 380;
	public static final float INI_Y = 188;
	public static final float WIDTH = 261;
	public static final float HEIGHT = 374;
	private static final float CLICK_LIMIT = 2;
	
	private int click_count = 0;

	public WatchdogStandby(float runningTime) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, runningTime);
	}

	public void hide() {
		started = false;
	}

	public int click(int type, Vector2 touchPoint) {
		int result = 0;
		switch (type) {
		case Input.TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				click_count++;
				// The third in-bounds release returns 2, which the screen uses to end the standby
				// and start the move; the first two return 1.
				if(click_count > CLICK_LIMIT) {
					result = 2;
				} else {
					result = 1;
				}
			}
			break;
		default:
			result = 0;
		}
		return result;
	}
}
