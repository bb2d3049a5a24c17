package com.valnelin.sorumtower.game.stage050.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ButtonBox extends GameObject {
	public static final float INI_X = 657.5f;
	public static final float INI_Y = 449.5f;
	public static final float WIDTH = 119f;
	public static final float HEIGHT = 181f;

	private boolean visible = false;

	public ButtonBox() {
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
	 * Reports a hit only for TOUCH_UP while shown and inside the bounds. Starts hidden, so
	 * touches are ignored until show(); visibility is never changed here.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean click = false;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (!visible) {
				break;
			}
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				click = true;
			}
			break;
		}
		return click;
	}
}
