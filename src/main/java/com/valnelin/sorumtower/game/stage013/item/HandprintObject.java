/*
 * A handprint that starts hidden and becomes visible the first time a finger lifts inside its
 * bounds. After that, every touch is ignored. On each update it passes its visibility to the
 * long-click base class, along with the long-click time of 1.0 set at construction.
 */
package com.valnelin.sorumtower.game.stage013.item;

import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.LongClickObject;

public class HandprintObject extends LongClickObject {
	private static final float LONGCLICK_TIME = 1.0f;

	private boolean visible;

	public HandprintObject(float x, float y, float width, float height) {
		super(x, y, width, height, LONGCLICK_TIME);
		visible = false;
	}

	public boolean isVisible() { return visible; }

	/**
	 * Returns true only for the TOUCH_UP that first reveals the handprint. Down and drag events,
	 * touches outside the bounds and any touch after the reveal all return false.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		if (visible == false) {
			switch (type) {
			case TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					result = true;
					visible = true;
				}
				break;
			}
		}
		return result;
	}

	public void update(float deltaTime) {
		super.update(deltaTime, visible);
	}
}
