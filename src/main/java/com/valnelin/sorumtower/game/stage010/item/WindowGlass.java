/*
 * A window pane that breaks after repeated taps with the matching inventory item. click() returns
 * 0 when nothing happens, 1 for a counted hit and 2 on the hit that breaks it. The item id given
 * at construction must equal the selected item passed to click().
 */
package com.valnelin.sorumtower.game.stage010.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class WindowGlass extends GameObject {
	public static final float INI_X = 507.5F;
	public static final float INI_Y = 483.5F;
	public static final float WIDTH = 85f;
	public static final float HEIGHT = 179f;

	/**
	 * The count must go above this limit, so the third matching tap, at count 3, is the one that
	 * breaks the pane.
	 */
	private static final float CLICK_LIMIT = 2;

	private boolean visible;
	private int index;
	private int click_count;
	private int item;

	public WindowGlass(int item) {
		super(INI_X, INI_Y, WIDTH, HEIGHT);

		this.item = item;
		
		visible = true;
		index = 0;
		click_count = 0;
	}
	
	public void hide() {
		visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}

	public int getIndex() {
		return index;
	}

	public int click(int type, Vector2 touchPoint, int item) {
		int result = 0;
		if (!visible)
			return result;

		switch (type) {
		case Input.TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				// Taps count only while index is 0. After index becomes 1, further taps return 0.
				if (index == 0 && this.item == item) {
					click_count ++;
					if (click_count > CLICK_LIMIT) {
						index = 1;
						result = 2;
					} else {
						result = 1;
					}
				}
			}
			break;
		}
		return result;
	}

}
