/*
 * Places a 132 by 141 tappable object centred at (79, 393.5) that starts hidden and can be shown
 * once, with no way to hide it again.
 */
package com.valnelin.sorumtower.game.stage038.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Hint extends GameObject {

	public static final float INI_X = 79, INI_Y = 393.5F;
	public static final float WIDTH = 132, HEIGHT = 141;
	
	private boolean visible = false;
	
	public Hint() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void show() {
		visible = true;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	/**
	 * Reports true only for a touch-up inside bounds. Any other event type, or a touch outside,
	 * gives false. The visible flag is not checked, so a hidden hint still reports hits.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				result = true;
			}
			break;
		}
		return result;
	}

}
