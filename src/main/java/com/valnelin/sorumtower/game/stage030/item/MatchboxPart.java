/*
 * Provides a generic tappable rectangle that keeps its constructor x as an offset. update
 * recenters it at that offset plus the view x, and click hit-tests the result.
 */
package com.valnelin.sorumtower.game.stage030.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

//클릭 영역
public class MatchboxPart extends GameObject {
	/**
	 * Kept separately because update overwrites position.x each time it runs.
	 */
	private final float ini_x;

	public MatchboxPart(float ini_x, float y, float width, float height) {
		super(ini_x, y, width, height);
		this.ini_x = ini_x;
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
	
	public void update(float view_x) {
		position.x = ini_x + view_x;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
}
