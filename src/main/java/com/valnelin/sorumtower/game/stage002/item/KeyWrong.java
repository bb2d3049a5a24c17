/*
 * A view-relative key hit area whose click returns true exactly once, on the first touch-up inside
 * its bounds.
 */
package com.valnelin.sorumtower.game.stage002.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class KeyWrong extends GameObject {
	public static final float INI_X = 20.5f;
	public static final float INI_Y = 399.0f;
	public static final float WIDTH = 47.0f;
	public static final float HEIGHT = 84.0f;

	private boolean complete = false;

	public KeyWrong() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public boolean isComplete() {
		return complete;
	}
	
	/**
	 * Once complete is set, the guard skips the switch, so every later call returns false whatever
	 * the event.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		if (!complete) {
			switch (type) {
			case Input.TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					result = true;
					complete = true;
				}
				break;
			}
		}
		return result;
	}

	public void update(float view_x) {
		// With view_x 400, x becomes 420.5 and the lower-left x is 397, using half of the 47
		// width.
		position.x = INI_X + view_x;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
}
