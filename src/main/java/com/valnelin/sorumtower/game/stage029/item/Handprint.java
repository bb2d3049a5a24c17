/*
 * Tracks a touchable rectangle and reports whether a press on it ended as a short or a long press.
 * Touch events go into click, and update advances the hold timer only while the press is held, so
 * update must run each frame for the long-press test to work.
 */
package com.valnelin.sorumtower.game.stage029.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.SorumObject;

public class Handprint extends GameObject implements SorumObject {
	public static final float WIDTH = 81;
	public static final float HEIGHT = 103;
	public static final float INI_X = 400 + 202.5f;
	public static final float INI_Y = 383.5f;
	private static final float LONGCLICK_TIME = 0.5f;
	private float stateTime = 0;
	private int state = 1;

	public Handprint() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public boolean isClicked() {
		return state == 2;
	}

	/**
	 * Returns 0 for no result, 1 for a release after holding at most half a second, and 2 for a
	 * longer hold. Dragging out of bounds cancels the press, so the later release returns 0.
	 */
	public int click(int type, Vector2 touchPoint) {
		int result = 0;
		switch (type) {
		case TouchEvent.TOUCH_DOWN:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				state = 2;
			} else {
				state = 1;
			}
			break;
		case TouchEvent.TOUCH_UP:
			if (state == 2) {
				state = 1;
				if (stateTime > LONGCLICK_TIME) {
					result = 2;
				} else {
					result = 1;
				}
			}
			break;
		case TouchEvent.TOUCH_DRAGGED:
			if (state == 2) {
				if (!OverlapTester.pointInRectangle(bounds, touchPoint)) {
					state = 1;
				}
			}
			break;
		}
		return result;
	}

	public void update(float deltaTime) {
		if (state == 2) {
			// The timer grows only between update calls, so a press released before any update
			// still returns 1.
			stateTime += deltaTime;
		} else {
			stateTime = 0;
		}
	}

}
