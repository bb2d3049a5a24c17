/*
 * A standalone tappable figure at the standby position and size that disappears after enough taps;
 * it tracks its own visibility rather than a started flag.
 */
package com.valnelin.sorumtower.game.episode002.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Straitjacket extends GameObject {
	public static final float WIDTH = 103;
	public static final float HEIGHT = 110;
	public static final float INI_X = 427.5f;
	public static final float INI_Y = 296;
	
	private static final float CLICK_LIMIT = 2f;

	private boolean visible = true;
	private int click_count = 0;
	
	public Straitjacket() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}
	
	// returns 0: none, 1: progress, 2: end
	public int click(int type, Vector2 touchPoint) {
		int ret = 0;
		if (!visible)
			return ret;
		switch (type) {
		case TouchEvent.TOUCH_UP: // touch up
			if(OverlapTester.pointInRectangle(bounds, touchPoint)) {
				click_count++;
				if(click_count > CLICK_LIMIT) {
					visible = false;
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
