/*
 * Fixed rectangular hit zone that holds no state. Its click returns true only for a touch release
 * inside the bounds, and with no update method those bounds never follow the view.
 */
package com.valnelin.sorumtower.game.stage040.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class BottleClick extends GameObject {
	public static final float INI_X = 401.5f;
	public static final float INI_Y = 238.5f;
	public static final float WIDTH = 415;
	public static final float HEIGHT = 127;
	
	public BottleClick() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	/**
	 * 
	 * @param type
	 * @param touchPoint
	 * @return true if this item is clicked.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean bclicked = false;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				bclicked = true;
			}
		}
		return bclicked;
	}
}
