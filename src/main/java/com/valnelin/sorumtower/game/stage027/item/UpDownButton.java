/*
 * A two-state button that flips on each touch release inside its bounds and tells the caller which
 * way it went.
 */
package com.valnelin.sorumtower.game.stage027.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class UpDownButton extends GameObject {
	// 상하 버튼
	// width : 41, height : 92
	// position_x : 608.5, position_y : 394

	public static final float INI_X = 608.5f;
	public static final float INI_Y = 394;
	public static final float WIDTH = 41;
	public static final float HEIGHT = 92;

	private boolean toggle = false;

	public UpDownButton() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public boolean isOn() {
		return toggle;
	}

	/**
	 * Returns 2 when the tap turns it on, 1 when it turns it off, and 0 for other event types or
	 * touches outside the bounds.
	 */
	public int click(int type, Vector2 touchPoint) {
		int result = 0;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				toggle = !toggle;
				if (toggle)
					result = 2;
				else
					result = 1;
			}
			break;
		default:
			break;
		}
		return result;
	}

}
