/*
 * Animation-backed figure fixed at (400, 400), 800 units square, that counts taps on itself. hide
 * clears the started flag so the screen stops treating it as running.
 */
package com.valnelin.sorumtower.game.episode003.item;

import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.AnimationObject;

public class RootManAnimation extends AnimationObject {
	public static final float INI_X = 400.0f;
	public static final float INI_Y = 400.0f;
	public static final float WIDTH = 800.0f;
	public static final float HEIGHT = 800.0f;

    private static final float CLICK_LIMIT = 2;
	private int click_count = 0;
	
	public static final int CLICK_NONE = 0;
	public static final int CLICK_TOUCH = 1;
	public static final int CLICK_SUCCESS = 2;
	
	public RootManAnimation(float runningTime) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, runningTime);
	}
	
	public void hide() {
		this.started = false;
	}
	
	/**
	 * Only TOUCH_UP events inside bounds count. With CLICK_LIMIT 2, the first two return
	 * CLICK_TOUCH and the third and every later one return CLICK_SUCCESS; the count is never
	 * reset.
	 */
	public int click(int eventType, Vector2 touchPoint) {
		int result = CLICK_NONE;
		switch (eventType) {
		case Input.TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				++click_count;
				if (click_count > CLICK_LIMIT) {
					result = CLICK_SUCCESS;
				} else {
					result = CLICK_TOUCH;
				}
			}
			break;
		}
		
		return result;
	}
}
