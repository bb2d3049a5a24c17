/*
 * A tappable stage 11 hammer at a fixed spot that becomes complete the first time a touch is
 * released inside its bounds.
 */
package com.valnelin.sorumtower.game.stage011.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Hammer extends GameObject{
	public static final float INI_X = 677.5f;
	public static final float INI_Y = 548f/4f;
	public static final float WIDTH = 81f;
	public static final float HEIGHT = 134f;
	
	private boolean complete;
	public Hammer() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		complete = false;
	}
	public boolean isComplete() {
		return complete;
	}
	/**
	 * Returns true only for the in-bounds TOUCH_UP that completes the hammer; after that, every
	 * call returns false without looking at the touch.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean res = false;
		if(!complete) {
			switch(type) {
			case Input.TouchEvent.TOUCH_UP:
				if(OverlapTester.pointInRectangle(bounds, touchPoint)) {
					res = true;
					complete = true;
				}
				break;
			}
		}
		return res;
	}
}
