/*
 * A fixed 57 by 22 hit area centred at (711.5, 48); the caller decides what a tap on it does.
 */
package com.valnelin.sorumtower.game.stage049.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class IdCard extends GameObject {

	public static final float INI_X = 711.5f;
	public static final float INI_Y = 48.0f;
	public static final float WIDTH = 57.0f;
	public static final float HEIGHT = 22.0f;

	public IdCard() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	/**
	 * This only tests for a TOUCH_UP inside the bounds. The card's state never changes.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;

		switch(type) {
		// Only a release counts, so a press or drag over the card returns false.
		case TouchEvent.TOUCH_UP:
			if(OverlapTester.pointInRectangle(bounds, touchPoint)) {
				result = true;
			}
			break;
		default:
			break;
		}

		return result;
	}

}
