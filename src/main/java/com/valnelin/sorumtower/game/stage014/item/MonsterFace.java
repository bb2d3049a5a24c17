/*
 * A face that appears after it has stayed hidden for more than 15 seconds of update time, and
 * follows the horizontal view offset. The second touch-up inside its bounds latches it complete,
 * after which it neither reappears nor reacts.
 */
package com.valnelin.sorumtower.game.stage014.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class MonsterFace extends GameObject {

	public static final float INI_X = 95;
	public static final float INI_Y = 413;
	public static final float WIDTH = 800;
	public static final float HEIGHT = 800;

	private static final float CLICK_LIMIT = 1;
	private static final float SHOW_TIME = 15;
	
	private boolean visible = false;
	private int click_count = 0;
	private float stateTime = 0;
	private boolean complete = false;
	
	public MonsterFace() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void hide() {
		visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	/**
	 * Returns 0 when the face is hidden, already complete, or the event is not a touch-up inside
	 * its bounds. Returns 1 for the first hit, and 2 once click_count passes CLICK_LIMIT on the
	 * second hit.
	 */
	public int click(int type, Vector2 touchPoint) {
		int result = 0;
		if (visible == false) return result;
		if (complete == true) return result;
		switch(type) {
		case Input.TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				click_count++;
				if (click_count > CLICK_LIMIT) {
					complete = true;
					result = 2;
				}
				else {
					result = 1;
				}
			}
			break;
		}
		return result;
	}
	
	public void update(float deltaTime, float viewX) {
		// stateTime was zeroed when the face was shown, so after hide() the full 15 seconds must
		// pass again.
		if (complete == false && visible == false) {
			stateTime += deltaTime;
			if (stateTime > SHOW_TIME) {
				stateTime = 0;
				visible = true;
			}
		}
		// For example, a viewX of 200 puts the centre at x 295.
		position.x = INI_X + viewX;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

}
