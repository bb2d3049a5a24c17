/*
 * Tap-counting target at 400,400, sized 800 by 800. It responds until its third in-bounds touch
 * release and then hides itself.
 */
package com.valnelin.sorumtower.game.episode001.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Watchdog extends GameObject {
	public static final float INI_X = 400;
	public static final float INI_Y = 400;
	public static final float WIDTH = 800;
	public static final float HEIGHT = 800;
	private static final float CLICK_LIMIT = 2;
	
	private boolean visible = true;
	private int click_count = 0;

	public Watchdog() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	public int click(int type, Vector2 touchPoint) {
		int result = 0;
		// Once hidden, whether by hide() or by the third tap, every call returns 0 and nothing
		// more is counted.
		if (visible) {
			switch (type) {
			case Input.TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					click_count++;
					// CLICK_LIMIT is 2, so counts 1 and 2 return 1, and count 3 hides the target
					// and returns 2.
					if(click_count > CLICK_LIMIT) {
						visible = false;
						result = 2;
					} else {
						result = 1;
					}
				}
				break;
			default:
				// Down and drag events return 0 and are not counted.
				result = 0;
			}
		}
		return result;
	}
}
