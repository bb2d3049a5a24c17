/*
 * One-shot tap zone, 614 by 158 and centred at (384, 79), covering y 0 to 158 and x 77 to 691.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class BottomClick extends GameObject {
	public static final float INI_X = 384.0f;
	public static final float INI_Y = 79.0f;
	public static final float WIDTH = 614.0f;
	public static final float HEIGHT = 158.0f;
	
	private boolean enable;
	
	public BottomClick() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		enable = true;
	}
	
	public boolean isEnable() {
		return enable;
	}
	
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		if (enable) {
			switch (type) {
			case TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					result = true;
					// Disabling here makes click return true at most once. Every later event
					// returns false, and nothing enables it again.
					enable = false;
				}
				break;
			}
		}
		return result;
	}
}
