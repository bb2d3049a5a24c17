/*
 * Models one of three stacked console slots, placed at the y that index selects. Each slot holds
 * one item id, or -1 when empty. click() reports touch-ups inside the slot, and update(viewX)
 * keeps it aligned with the scrolling view.
 */
package com.valnelin.sorumtower.game.stage050.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class WireConsoleBox extends GameObject {
	public static final float INI_X = 84.00f;
	public static final float WIDTH = 174f;
	public static final float HEIGHT = 19f;

	public static final float[] INI_Y = { 451.5f, 417.5f, 381.5f };

	private int index;
	private int item;

	public WireConsoleBox(int index) {
		// index must be 0 to 2; any other value makes INI_Y[index] throw
		// ArrayIndexOutOfBoundsException.
		super(INI_X, INI_Y[index], WIDTH, HEIGHT);
		this.index = index;
		this.item = -1;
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

	public void removeItem() {
		this.item = -1;
	}

	public boolean click(int type, Vector2 touchPoint) {
		boolean click = false;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				click = true;
			}
			break;
		}
		return click;
	}

	/**
	 * For viewX 100 the centre moves to 184 (84 + 100) and the left edge to 97 (184 - 174/2).
	 */
	public void update(float viewX) {
		this.position.x = INI_X + viewX;
		this.bounds.lowerLeft.set(position).sub(bounds.width / 2,
				bounds.height / 2);
	}
}
