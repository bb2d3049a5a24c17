/*
 * Opening standby figure centered at (427.5, 296) and sized 103x110 to match its sheet frames;
 * hide() clears started so the screen's phase chain moves on.
 */
package com.valnelin.sorumtower.game.episode002.item;

import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.AnimationObject;

public class StraitjacketStandby extends AnimationObject {
	public static final float WIDTH = 103;
	public static final float HEIGHT = 110;
	public static final float INI_X = 427.5f;
	public static final float INI_Y = 296;
	
	private static final float CLICK_LIMIT = 2f;

	private int click_count;
	
	public StraitjacketStandby(float runningTime) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, runningTime);
	}
	
	public void hide() {
		started = false;
	}

	// returns 0: none, 1: progress, 2: end
	public int click(int type, Vector2 touchPoint) {
		int ret = 0;
		switch (type) {
		case TouchEvent.TOUCH_UP: // touch up
			if(OverlapTester.pointInRectangle(bounds, touchPoint)) {
				click_count++;
				if(click_count > CLICK_LIMIT) {
					ret = 2;
				}
				else {
					ret = 1;
				}
			}
			break;
		default:
			break;
		}
		return ret;
	}
}
