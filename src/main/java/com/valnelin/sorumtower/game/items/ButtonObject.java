/*
 * Button that tracks a press across touch events and follows the view horizontally. state is 2
 * while a touch that began inside stays inside, 1 otherwise, and 0 before any touch. A release
 * counts as a click only if the press both began and ended inside.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ButtonObject extends DynamicGameObject implements SorumObject {
	private final float ini_x;
	public int state;
	public boolean visible;

	public ButtonObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		this.ini_x = x;
	}

	public void init() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	public void show() {
		visible = true;
	}

	public int getRegion() {
		int region = 0;
		if (state == 2)
			region = 1;
		return region;
	}

	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		switch (type) {
		case TouchEvent.TOUCH_DOWN:
			if (OverlapTester.pointInRectangle(bounds, touchPoint))
				state = 2;
			else
				state = 1;
			break;
		case TouchEvent.TOUCH_UP:
			if (state == 2) {
				if (OverlapTester.pointInRectangle(bounds, touchPoint))
					result = true;
				// A release after a press resets state to 1, so the next click needs a new
				// TOUCH_DOWN.
				state = 1;
			}
			break;
		case TouchEvent.TOUCH_DRAGGED:
			if (state == 2)
				if (!OverlapTester.pointInRectangle(bounds, touchPoint))
					state = 1;
			break;
		}

		return result;
	}
	
	public void update(float viewX) {
		// Keeps the button at its starting offset from the view: with ini_x 100 and viewX 800, x
		// becomes 900.
		position.x = ini_x + viewX;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
}
