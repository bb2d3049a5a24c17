/*
 * Shows a 311 by 292 close-up that opens on show(), closes on the next touch-up and follows the
 * scrolling view horizontally.
 */
package com.valnelin.sorumtower.game.stage038.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class LighterZoom extends GameObject {

	public static final float INI_X = 0, INI_Y = 400;
	public static final float WIDTH = 311, HEIGHT = 292;
	
	private boolean visible = false;
	
	public LighterZoom() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void show() {
		visible = true;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	/**
	 * While visible, any touch-up closes the zoom. It returns true only when that touch lands
	 * inside the bounds, so a tap outside dismisses it with false. When hidden, it always returns
	 * false.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		if (visible) {
			switch (type) {
			case TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					visible = false;
					result = true;
				} else {
					visible = false;
				}
				break;
			}
		}
		return result;
	}
	
	/**
	 * Recomputes the centre x as INI_X plus the view offset, then rebuilds the lower-left corner.
	 * With viewX 100 the left edge is 100 - 155.5 = -55.5.
	 */
	public void update(float viewX) {
		position.x = INI_X + viewX;
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
}
