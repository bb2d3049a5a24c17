/*
 * A tappable object whose index flips between 0 and 1 each time a touch is released inside its
 * bounds; subclasses supply only position and size.
 */
package com.valnelin.sorumtower.game.stage027.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class LightObject extends GameObject {
	private int index = 0;

	public LightObject(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public int getIndex(){
		return index;
	}

	/**
	 * Returns 0 when nothing changed, otherwise the new index plus one: with index 0, a release
	 * inside makes it 1 and returns 2.
	 */
	public int click(int type, Vector2 touchPoint) {
		int result = 0;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				if (index == 1)
					index = 0;
				else
					index = 1;
				result = index + 1;
			}
			break;
		default:
			break;
		}
		return result;
	}

}
