/*
 * One-shot tap target at a fixed place: click returns true only for the first touch-up that lands
 * inside its bounds. It then latches complete, so every later event returns false.
 */
package com.valnelin.sorumtower.game.stage000.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Hammer extends GameObject {

	public static final float INI_X = 301f;
	public static final float INI_Y = 207f;
	
	public static final float WIDTH = 64f;
	public static final float HEIGHT = 98f;
	
	private boolean complete = false;
	
	public Hammer() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public boolean isComplete() {
		return complete;
	}
	
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		
		if (complete)
			return result;
		
		// Only TOUCH_UP counts, so a press must be released over the hammer; down or drag events
		// inside the bounds change nothing.
		switch (type) {
			case Input.TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					result = true;
					complete = true;
				}
				break;
		}
		return result;
	}
}
