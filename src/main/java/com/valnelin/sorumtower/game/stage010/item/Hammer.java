/*
 * A one-time pickup: the first touch-up inside its bounds returns true and marks it complete, and
 * every later click returns false.
 */
package com.valnelin.sorumtower.game.stage010.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Hammer extends GameObject {
	public static final float INI_X = 301F;
	public static final float INI_Y = 207f;
	public static final float WIDTH = 64F;
	public static final float HEIGHT = 98F;

	private boolean complete;

	public Hammer() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);

		complete = false;
	}

	public boolean isComplete() {
		return complete;
	}

	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;

		if (complete)
			return false;

		switch (type) {
		// Only a release counts, so a drag that ends outside the bounds does not pick it up.
		case Input.TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				result = true;
				complete = true;
			}
			break;
		}
		return result;
	}

}
