/*
 * Places a 46 by 32 tappable object centred at (297, 108) that starts visible and can be hidden.
 */
package com.valnelin.sorumtower.game.stage038.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Lighter extends GameObject {

	public static final float INI_X = 297, INI_Y = 108;
	public static final float WIDTH = 46, HEIGHT = 32;
	
	private boolean visible = true;
	
	public Lighter() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void hide() {
		visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	/**
	 * Reports true only for a touch-up inside bounds, without checking visible, so a hidden
	 * lighter still reports hits.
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
