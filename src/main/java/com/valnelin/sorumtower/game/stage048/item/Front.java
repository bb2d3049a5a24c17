/*
 * A clickable strip at the right edge of the stage: centred at x 762.5 with width 75, it spans x
 * 725 to 800 over the full 800 height. click reports true only for a TOUCH_UP inside its bounds;
 * downs, drags and outside points give false.
 */
package com.valnelin.sorumtower.game.stage048.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

/**
 * 앞 엘리베이터
 * 
 */
public class Front extends GameObject {

	public static final float WIDTH = 75;
	public static final float HEIGHT = 800;

	public static final float INI_X = 400 + 362.5F;
	public static final float INI_Y = 400;

	public Front() {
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
