/*
 * Represents one of two tappable sprinklers, positioned by index from INI_X and INI_Y, so only 0
 * or 1 is valid. getIndex returns that index. click reports a TOUCH_UP inside the fixed bounds.
 */
package com.valnelin.sorumtower.game.stage030.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Sprinkler extends GameObject {
	public static final float WIDTH = 48;
	public static final float HEIGHT = 48;
	
	public static final float INI_X[] = { 214, 632 };
	public static final float INI_Y[] = { 724, 748 };
	 
	private int index;

	public Sprinkler(int index) {
		super(INI_X[index], INI_Y[index], WIDTH, HEIGHT);
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
	
	public boolean click(int type, Vector2 touchPoint) {
		boolean item_touched = false;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				item_touched = true;
			}
			break;
		}
		return item_touched;
	}
}
