/*
 * Object that responds to a touch release inside its bounds according to the item offered. When
 * that item equals the one given at construction, it switches from region 0 to region 1 and moves
 * to the second coordinate pair.
 */
package com.valnelin.sorumtower.game.stage040.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Intravenous extends GameObject {
	public static final float INI_X[] = {745.5f, 707};
	public static final float INI_Y[] = {342, 344};
	public static final float WIDTH[] = {89, 170};
	public static final float HEIGHT[] = {194, 190};
	
	private int region = 0;
	
	private int item;
	
	public Intravenous(int item) {
		super(INI_X[0], INI_Y[0], WIDTH[0], HEIGHT[0]);
		this.item = item;
	}
	
	public int getRegion() {
		return region;
	}
	
	/**
	 * @return 0 if not touched, 1 if touched without the matching item, 2 if the matching item was used.
	 */
	public int click(int type, Vector2 touchPoint, int item) {
		int bclicked = 0;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				// Items are compared as plain ints. Nothing resets region afterwards, so a later
				// matching touch just moves to the same region 1 spot again.
				if (this.item == item) {
					region = 1;
					position.set(INI_X[region], INI_Y[region]);
					bclicked = 2;
				} else {
					bclicked = 1;
				}				
			}
		}
		return bclicked;
	}
}
