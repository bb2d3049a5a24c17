/*
 * A one-time tap target: while it is visible, a touch released inside its bounds makes click
 * return true and hides it. Every later touch returns false, and touch-down and drag events never
 * count.
 */
package com.valnelin.sorumtower.game.stage003.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ClawBar extends GameObject {
	public static final float		INI_X				= 189f + 226f;
	public static final float		INI_Y				= 10f + 53f;
	public static final float		WIDTH				= 90f + 226f;
	public static final float		HEIGHT				= 300f - 230f;

	private boolean					visible;

	public ClawBar() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);

		visible = true;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * Only TOUCH_UP is tested, against the bounds set once from the constructor constants.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean status = false;
		if (visible) {
			switch (type) {
			case Input.TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					status = true;
					visible = false;
				}
				break;
			}
		}
		return status;
	}
}
