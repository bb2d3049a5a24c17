/*
 * A clickable card hit area that follows the horizontal view. Each frame update re-anchors it, and
 * click reports the first touch-up inside its bounds and then stays complete.
 */
package com.valnelin.sorumtower.game.stage002.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class IdCard extends GameObject {
	public static final float INI_X = -109.0f;
	public static final float INI_Y = 473.0f;
	public static final float WIDTH = 84.0f;
	public static final float HEIGHT = 38.0f;
	
	private boolean complete = false;
	
	public IdCard() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public boolean isComplete() {
		return complete;
	}

	/**
	 * Returns true once only: the first TOUCH_UP inside bounds sets complete, and from then on
	 * every event is ignored and false is returned.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		if (!complete) {
			switch (type) {
				case Input.TouchEvent.TOUCH_UP:
					if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
						result = true;
						complete = true;
					}
					break;
			}
		}
		return result;
	}
	
	public void update(float view_x) {
		// view_x is added to the fixed offset, so view_x 400 gives x 291 and a lower-left x of
		// 249, half the 84 width to the left.
		position.x = INI_X + view_x;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
}
