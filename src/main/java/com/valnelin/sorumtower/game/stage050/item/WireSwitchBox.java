/*
 * Models four vertical switch boxes placed at x offsets that index selects. Each starts holding
 * the item whose id equals its index. removeItem() sets the item to -1, and no method here gives
 * one back.
 */
package com.valnelin.sorumtower.game.stage050.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class WireSwitchBox extends GameObject {
	public static final float INI_Y = 427.0f;
	public static final float WIDTH = 42f;
	public static final float HEIGHT = 287f;

	public static final float[] INI_X = { -123f, -54f, 16f, 88f };

	private int index;
	private int item;

	public WireSwitchBox(int index) {
		// index must be 0 to 3, or INI_X[index] throws ArrayIndexOutOfBoundsException.
		super(INI_X[index], INI_Y, WIDTH, HEIGHT);
		this.index = index;
		this.item = index;
	}

	public int getIndex() {
		return index;
	}

	public int getItem() {
		return item;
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
	 * The offsets are relative to the view: index 0 with viewX 400 gives x 277 (-123 + 400) and a
	 * left edge at 256.
	 */
	public void update(float viewX) {
		this.position.x = INI_X[index] + viewX;
		this.bounds.lowerLeft.set(position).sub(bounds.width / 2,
				bounds.height / 2);
	}
}
