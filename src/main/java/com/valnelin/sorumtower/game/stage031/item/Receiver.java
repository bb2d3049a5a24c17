/*
 * A stage object fixed at one rectangle that marks itself complete on the first touch release
 * inside its bounds.
 */
package com.valnelin.sorumtower.game.stage031.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Receiver extends GameObject {
	public static final float WIDTH = 32;
	public static final float HEIGHT = 92;
	public static final float INI_X = 128;
	public static final float INI_Y = 488;
	
	private boolean complete = false;
	
	public Receiver() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public boolean isComplete(){
		return complete;
	}
	
	/**
	 * Returns true only for the TOUCH_UP that completes it. Once complete, every later call
	 * returns false without testing the point, so the completion is reported exactly once.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean clicked = false;
		if (!complete) {
			switch (type) {
			case Input.TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					clicked = true;
					complete  = true;
				}
			}
		}
		return clicked;
	}
}
