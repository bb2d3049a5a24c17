/*
 * Models a zoomed-in panel that starts hidden, opens with show(), and closes on the next touch-up
 * anywhere while open. The scene slides it sideways with update(viewX), which keeps its bounds
 * centred on the position.
 */
package com.valnelin.sorumtower.game.stage050.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.Vector2;

public class ButtonBoxZoom extends GameObject {
	public static final float INI_X = 0.00f;
	public static final float INI_Y = 400.00f;
	public static final float WIDTH = 400.00f;
	public static final float HEIGHT = 667f;

	private boolean visible = false;

	public ButtonBoxZoom() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public void show() {
		this.visible = true;
	}

	public void hide() {
		this.visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * Always returns false. While shown, any TOUCH_UP hides the zoom view wherever it lands,
	 * because the bounds are never tested.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean click = false;
		if (!visible) {
			return click;
		}
		switch (type) {
		case TouchEvent.TOUCH_UP:
			visible = false;
			break;
		}
		return click;
	}

	/**
	 * Only x follows the view, and y stays as the constructor set it. For viewX 240 the centre is
	 * at x 240 and the left edge at 40 (240 - 400/2).
	 */
	public void update(float viewX) {
		this.position.x = INI_X + viewX;
		this.bounds.lowerLeft.set(position).sub(bounds.width / 2,
				bounds.height / 2);
	}
}
