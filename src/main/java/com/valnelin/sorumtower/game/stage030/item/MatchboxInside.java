/*
 * Describes the matchbox's inside as a rectangle placed relative to the scrolled view. update
 * moves its center to INI_X plus the view offset and rebuilds the bounds. click reports a TOUCH_UP
 * inside those bounds, with no visibility check.
 */
package com.valnelin.sorumtower.game.stage030.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class MatchboxInside extends GameObject {
	public static final float WIDTH = 118;
	public static final float HEIGHT = 116;
	
	public static final float INI_X = -104;
	public static final float INI_Y = 389.5f;

	public MatchboxInside() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public boolean click(int type, Vector2 touchPoint) {
		boolean item_touched = false;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				item_touched = true;
			}
			break;
		}
		return item_touched;
	}
	
	public void update(float view_x) {
		// For view_x 400 the center x becomes -104 + 400 = 296 and the lower-left x becomes 296 -
		// 59 = 237, while y keeps its constructor value.
		position.x = INI_X + view_x;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
}
