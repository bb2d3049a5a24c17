/*
 * Represents one of two slots at the same height, with index 0 or 1 choosing its x from INI_X. A
 * slot starts hidden and keeps up to two integer ids in a public list. click reports a finger
 * lifted inside its bounds.
 */
package com.valnelin.sorumtower.game.stage043.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Slot extends GameObject {

	public static final float[] INI_X = { 119f, 675f };
	public static final float INI_Y = 261.5f;

	public static final float WIDTH = 204f;
	public static final float HEIGHT = 147f;

	private int index;
	private boolean visible;

	public List<Integer> items;

	public Slot(int index) {
		super(INI_X[index], INI_Y, WIDTH, HEIGHT);
		this.index = index;
		this.visible = false;

		items = new ArrayList<Integer>(2);
	}

	public void hide() {
		visible = false;
	}

	public void show() {
		visible = true;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getIndex() {
		return this.index;
	}

	/**
	 * Ids beyond two are dropped silently, and duplicates are accepted, so one id can fill both
	 * places.
	 */
	public void addItem(int id) {
		if (items.size() < 2) {
			items.add(id);
		}
	}

	/**
	 * Only TOUCH_UP inside the bounds returns true. Visibility is not checked, so a hidden slot
	 * still answers taps.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		switch (type) {
		case Input.TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				result = true;
			}
			break;
		}
		return result;
	}

}
