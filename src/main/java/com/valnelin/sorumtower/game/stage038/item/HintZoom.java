/*
 * Shows a 394 by 389 close-up that opens on show(), closes on the next touch-up and keeps its x
 * tied to the scrolling view.
 */
package com.valnelin.sorumtower.game.stage038.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.Vector2;

public class HintZoom extends GameObject {

	public static final float INI_X = 0, INI_Y = 400;
	public static final float WIDTH = 394, HEIGHT = 389;
	
	private boolean visible = false;
	private boolean complete = false;
	
	public HintZoom() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	/**
	 * The complete flag is set together with visible, and stays true after the zoom is closed.
	 */
	public void show() {
		visible = true;
		complete = true;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public boolean isComplete() {
		return complete;
	}

	/**
	 * A touch-up anywhere, not only inside bounds, closes the zoom while it is visible. The result
	 * is always false, so callers learn of closing only through isVisible().
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		if (visible) {
			switch (type) {
			case TouchEvent.TOUCH_UP:
				visible = false;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Keeps the zoom at a fixed offset from the view's x and rebuilds the lower-left corner from
	 * the new centre. For example, with viewX 150 the centre x becomes 150 and the left edge 150 -
	 * 197 = -47; y is never changed.
	 */
	public void update(float viewX) {
		position.x = INI_X + viewX;
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
}
