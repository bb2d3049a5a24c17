/*
 * Models a fixed switch box whose region field acts as a completion flag: it is 0 until compleat()
 * sets it to 1, which isComplete() then reports.
 */
package com.valnelin.sorumtower.game.stage050.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class SwitchBox extends GameObject {
	public static final float INI_X = 108.00f;
	public static final float INI_Y = 427.5f;
	public static final float WIDTH = 140;
	public static final float HEIGHT = 189f;

	private int region = 0;

	public SwitchBox() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public int getRegion() {
		return region;
	}

	public boolean isComplete() {
		return region == 1 ? true : false;
	}

	public void compleat() {
		this.region = 1;
	}

	/**
	 * Reports any touch-up inside the bounds whether or not the box is complete, because region is
	 * not checked here.
	 */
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
}
