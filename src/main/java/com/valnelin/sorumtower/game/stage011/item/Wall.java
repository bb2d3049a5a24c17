/*
 * Breakable wall panels for stage 11, where the index (0 to 4) selects the position, size and
 * region count from parallel tables. Each panel counts qualifying taps and advances one region on
 * every third one, becoming complete when it reaches its maximum region.
 */
package com.valnelin.sorumtower.game.stage011.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Wall extends GameObject {
	private static final int CLICK_LIMIT = 2;
	
	public static final int ITEM = 0;
	
	public static final float[] INI_X = {
		121.5f,
		122f,
		125.5f,
		711f,
		747f,
	};
	public static final float[] INI_Y = {
		548.5f,
		379f,
		182.5f,
		469f,
		326.5f
	};
	public static final float[] WIDTH = {
		169f,
		216f,
		123f,
		206f,
		108f,
	};
	public static final float[] HEIGHT = {
		159f,
		180f,
		113f,
		198f,
		79f,
	};
	public static final int[] MAX_R = {
		1, 2, 1, 2, 1,
	};
	
	private int index, max_region;
	private boolean complete;
	private int region, click_count;
	
	public Wall(int i) {
		super(INI_X[i], INI_Y[i], WIDTH[i], HEIGHT[i]);
		index = i;
		max_region = MAX_R[i];
		complete = false;
		region = 0;
		click_count = 0;
	}
	public boolean isComplete() {
		return complete;
	}
	public int getIndex() {
		return index;
	}
	public int getRegion() {
		return region;
	}
	/**
	 * Returns 0 when the event is ignored (not TOUCH_UP, outside bounds, wrong item or already at
	 * the maximum region), 1 for a counted tap and 2 when a region breaks. For example, a panel
	 * with MAX_R 2 needs six taps, and the third and sixth return 2.
	 */
	public int click(int type, Vector2 touchPoint, int item) {
		int res = 0;
		switch(type) {
		case Input.TouchEvent.TOUCH_UP:
			if(OverlapTester.pointInRectangle(bounds, touchPoint) && region < max_region && item == ITEM) {
				click_count++;
				if(click_count > CLICK_LIMIT) {
					region++;
					click_count = 0;
					res = 2;
					if(region >= max_region) {
						region = max_region;
						complete = true;
					}
				}
				else
					res = 1;
			}
			break;
		}
		return res;
	}
}
