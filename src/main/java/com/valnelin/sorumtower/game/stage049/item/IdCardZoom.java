/*
 * An enlarged card view, hidden at first, that show() opens and a release outside its bounds
 * closes. Its x tracks the camera through update(viewX), so it keeps one screen offset while the
 * view scrolls; y stays at 400.
 */
package com.valnelin.sorumtower.game.stage049.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class IdCardZoom extends GameObject {

	public static final float INI_X = 0.0f;
	public static final float INI_Y = 400.0f;
	public static final float WIDTH = 284.0f;
	public static final float HEIGHT = 486.0f;

	private boolean visible;

	public IdCardZoom() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		visible = false;
	}

	public void show() {
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * This always returns false. While shown, a TOUCH_UP outside the bounds hides it.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;

		if(visible) {
			switch(type) {
			case TouchEvent.TOUCH_UP:
				if(!OverlapTester.pointInRectangle(bounds, touchPoint)) {
					// A release inside the card keeps it open; since click returns false either
					// way, callers read isVisible to see whether it closed.
					visible = false;
				}
				break;
			default:
				break;
			}
		}

		return result;
	}

	public void update(float viewX) {
		// The bounds move only here, so until update runs they stay where the constructor put
		// them, at x 0.
		position.x = INI_X + viewX;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

}
