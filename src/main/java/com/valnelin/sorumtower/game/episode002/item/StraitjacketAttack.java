/*
 * Full-screen attack phase: an AnimationObject centered at (400, 400) with an 800x800 box, hidden
 * by clearing its started flag.
 */
package com.valnelin.sorumtower.game.episode002.item;

import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.AnimationObject;

public class StraitjacketAttack extends AnimationObject {
	public static final float WIDTH = 800;
	public static final float HEIGHT = 800;
	public static final float INI_X = 800/2f;
	public static final float INI_Y = 800/2f;
	
	private static final float CLICK_LIMIT = 2f;

	private int click_count;
	
	public StraitjacketAttack(float runningTime) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, runningTime);
		click_count = 0;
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
