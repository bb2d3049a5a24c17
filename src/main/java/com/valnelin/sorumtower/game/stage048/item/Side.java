/*
 * A tappable rectangle on the left side, centred at (105, 405); with width 210 it spans x 0 to
 * 210. click returns true only for a TOUCH_UP inside the bounds, and false for every other event
 * or point.
 */
package com.valnelin.sorumtower.game.stage048.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

/**
 * 날개
 * 
 */
public class Side extends GameObject {

	public static final float WIDTH = 210;
	public static final float HEIGHT = 590;

	public static final float INI_X = 400 - 295F;
	public static final float INI_Y = 400 + 5F;

	public Side() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	/**
	 * 클릭이 일어났을 때; 처리
	 * 
	 * @param type
	 * @param touchPoint
	 * @return 클릭 되었음
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean ret = false;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				ret = true;
			}
			break;

		default:
			break;
		}
		return ret;
	}
}
