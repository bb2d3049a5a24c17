/*
 * Defines a matchbox at a fixed position that is visible from the start. It reports a tap only
 * when it is visible and a TOUCH_UP lands inside its bounds. It has no update, so its rectangle
 * never follows the scrolled view.
 */
package com.valnelin.sorumtower.game.stage030.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Matchbox extends GameObject {
	public static final float WIDTH = 58;
	public static final float HEIGHT = 29;
	
	public static final float INI_X = 296;
	public static final float INI_Y = 411.5f;
	
	private boolean visible = true;
	
	public Matchbox() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void show() {
		visible = true;
	}
	
	public void hide() {
		visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	/**
	 * Touch down and drag events always return false, as does any tap while hidden.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean item_touched = false;
		if (visible) {
			switch (type) {
			case TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					item_touched = true;
				}
				break;
			}
		}
		return item_touched;
	}
}
