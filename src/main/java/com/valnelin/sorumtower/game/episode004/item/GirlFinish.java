/*
 * Still finish image that stays hidden until the screen shows it after the attack, then counts
 * taps inside its 800 by 800 box to decide when to leave the stage.
 */
package com.valnelin.sorumtower.game.episode004.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class GirlFinish extends GameObject {
	public static final float INI_X = 400f;		// Item Position
	public static final float INI_Y = 400f;
	public static final float WIDTH = 800f;			// Item Image Size
	public static final float HEIGHT = 800f;
	private static final float CLICK_LIMIT = 2.0f;
	
	private boolean visible;
	private int click_count;
	
	public GirlFinish() {		
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		this.visible = false;
		this.click_count = 0;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void show() {
		this.visible = true;
	}
	
	// returns 0 when ignored, 1 for a counted click, 2 once the limit is passed
	public int click(int event_type, Vector2 touchPoint) {
		// Visibility is not checked here; the screen only calls this while isVisible is true.
		int ret = 0;
		
		switch (event_type) {
		case TouchEvent.TOUCH_UP:		// touch up
			if (OverlapTester.pointInRectangle(this.bounds, touchPoint)) {
				this.click_count++;
				// Count 3 exceeds the 2.0 limit, so the third tap returns 2. Nothing hides the
				// object or resets the count, so every later tap inside the bounds also returns 2.
				if (this.click_count > CLICK_LIMIT) {
					ret = 2;
				} else {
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
