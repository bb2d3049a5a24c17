package com.valnelin.sorumtower.game.stage040.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class BloodWell extends GameObject {
	public static final float INI_X = 0;
	public static final float INI_Y = 173.5f;
	public static final float WIDTH = 104;
	public static final float HEIGHT = 124;
	
	private boolean clicked = false;
	
	public BloodWell() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public boolean isClicked() {
		return clicked;
	}
	
	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}
	
	/**
	 * 
	 * @param type
	 * @param touchPoint
	 * @return true if this item is clicked.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean blicked = false;
		// Only TOUCH_UP is tested against the bounds; any other type returns false.
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				blicked = true;
			}
		}
		return blicked;
	}
	
	public void update(float viewX) {
		// The well follows the view offset in x while y stays fixed, and bounds are recentered so
		// click tests the spot where it is drawn.
		position.x = INI_X + viewX;
		bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
	}
}
