/*
 * A 54 by 54 button placed at one of six fixed spots chosen by index, whose visibility flips each
 * time a touch is released inside its bounds.
 */
package com.valnelin.sorumtower.game.stage020.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class DropButton extends GameObject {
	public static final float WIDTH = 54f;
	public static final float HEIGHT = 54f;

	/**
	 * Index pairs the two arrays, so only 0 to 5 are valid; button 2, for example, sits at (247,
	 * 98).
	 */
	public static final float[] INI_X = { 40, 258, 247, 520, 633, 666 };
	public static final float[] INI_Y = { 462, 493, 98, 38, 247, 597 };

	private boolean visible;
	private int index;

	public DropButton(int index) {
		super(INI_X[index], INI_Y[index], WIDTH, HEIGHT);
		this.index = index;
		visible = true;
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

	public int getIndex() {
		return index;
	}

	/**
	 * Returns 0 for presses, drags and releases outside the bounds. A release inside flips
	 * visibility even while hidden, giving 1 when it is now shown and 2 when it is now hidden.
	 */
	public int click(int type, Vector2 touchPoint) {
		int result = 0;

		switch (type) {
		case TouchEvent.TOUCH_DOWN:
			break;
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				visible = !visible;

				if (visible)
					result = 1;
				else
					result = 2;
			}
			break;
		case TouchEvent.TOUCH_DRAGGED:
			break;
		}

		return result;
	}
}
