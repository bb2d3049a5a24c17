/*
 * The final image of the episode: it starts hidden, becomes visible through show() and counts taps
 * so the screen knows when to move on.
 */
package com.valnelin.sorumtower.game.episode002.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class StraitjacketFinish extends GameObject {
	public static final float WIDTH = 800;
	public static final float HEIGHT = 800;
	public static final float INI_X = 800/2f;
	public static final float INI_Y = 800/2f;
	
	private static final float CLICK_LIMIT = 2f;

	private boolean visible = false;
	private int click_count = 0;
	
	public StraitjacketFinish() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public boolean isVisible() {
		return visible;
	}

	public void show() {
		visible = true;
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
