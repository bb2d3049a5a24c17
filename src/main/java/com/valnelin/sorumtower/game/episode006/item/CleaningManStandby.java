/*
 * Full-screen 800 by 800 sprite centred at (240, 400) with a visible flag toggled by show and
 * hide, plus a tap counter. click counts releases inside the bounds regardless of the flag.
 */
package com.valnelin.sorumtower.game.episode006.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class CleaningManStandby extends GameObject {
	public static final float INI_X = 240.0f;
	public static final float INI_Y = 400.0f;
	public static final float WIDTH = 800.0f;
	public static final float HEIGHT = 800.0f;
	
	private boolean visible;
	private static final float CLICK_LIMIT = 2.0f;
	
	private int click_count;
	
	public CleaningManStandby() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		visible = false;
		click_count = 0;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void show() {
		visible = true;
	}
	
	public void hide() {
		visible = false;
	}
	
	public int click(int type, Vector2 touchPoint) {
		int result = 0;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				click_count++;
				// CLICK_LIMIT is 2, so releases one and two return 1 and the third and later
				// return 2. Releases outside the bounds, and other event types, return 0.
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
