package com.valnelin.sorumtower.game.stage050.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class StripingNipper extends GameObject {
	public static final float INI_X = 313.00f;
	public static final float INI_Y = 115.00f;
	public static final float WIDTH = 112f;
	public static final float HEIGHT = 48f;

	private boolean visible = true;

	public StripingNipper() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public void hide() {
		this.visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * A TOUCH_UP hit returns true once and hides the object. Every later call returns false, since
	 * this class has no way to show it again.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean click = false;
		if (!visible) {
			return click;
		}
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				click = true;
				visible = false;
			}
			break;
		}
		return click;
	}
}
