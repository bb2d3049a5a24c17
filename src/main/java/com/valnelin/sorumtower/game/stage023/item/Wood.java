/*
 * Describes one of five selectable wooden posts. Its index picks a fixed x from INI_X, and its hit
 * box is a 200-unit-tall strip at a lower y than the drawn image's center. It also carries an item
 * id, where -1 means none, and a clicked flag that the caller sets.
 */
package com.valnelin.sorumtower.game.stage023.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Wood extends GameObject {
	public static final float[] INI_X = { 63.5f, 188.5f, 312.5f, 605.5f,
			729.5f };
	public static final float CLICK_Y = 223;
	public static final float INI_Y = 301;

	public static final float WIDTH = 117;
	public static final float HEIGHT = 492;
	public static final float CLICK_H = 200;

	private int index;

	private int item;
	private boolean clicked;

	public Wood(int index) {
		// The constructor uses CLICK_Y and CLICK_H rather than INI_Y and HEIGHT, so touches
		// register only on the click strip. The index must be 0..4, or the INI_X lookup throws.
		super(INI_X[index], CLICK_Y, WIDTH, CLICK_H);

		this.index = index;
		// -1 marks a post that holds no item yet.
		item = -1;
		clicked = false;
	}

	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}

	public int getIndex() {
		return index;
	}

	public int getItem() {
		return item;
	}

	public void setItem(int item) {
		this.item = item;
	}

	/**
	 * Only TOUCH_UP hit-tests the touch. TOUCH_DRAGGED and any other type never report a selection.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean selected = false;

		switch (type) {
		// 선택
		case TouchEvent.TOUCH_UP: {
			if (OverlapTester.pointInRectangle(bounds, touchPoint))
				selected = true;

			break;
		}
		// 보기
		case TouchEvent.TOUCH_DRAGGED: {
			break;
		}
		}

		return selected;
	}
}
