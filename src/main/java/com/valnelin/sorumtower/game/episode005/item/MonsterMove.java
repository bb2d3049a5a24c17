/*
 * Animation object for the monster's move stage. hide clears started, so the screen stops drawing
 * it and goes on to standby. click counts touch-ups inside its bounds, but it has no dropped check
 * like MonsterEyes.
 */
package com.valnelin.sorumtower.game.episode005.item;

import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.AnimationObject;

public class MonsterMove extends AnimationObject{
	public static final float INI_X = 400;
	public static final float INI_Y = 400;
	public static final float WIDTH = 800;
	public static final float HEIGHT = 800;
	
	private static final float CLICK_LIMIT = 2;
	
	private int click_count = 0;
	
	public MonsterMove(float RunningTime) {
        super(INI_X,INI_Y ,WIDTH ,HEIGHT, RunningTime);
	}
	
	public void hide() {
		this.started = false;
	}
	
	// 0: no hit, 1: hit but more needed, 2: enough hits
	public int click(int event_type, Vector2 touchPoint) {
		int ret = 0;

		switch (event_type) {
		case TouchEvent.TOUCH_UP: // touch up
			if(OverlapTester.pointInRectangle(this.bounds, touchPoint)) {
				click_count++;
				
				// With a limit of 2, the first two hits return 1 and the third and every later hit
				// return 2.
				if(click_count > CLICK_LIMIT) {
					ret = 2;
				}
				else {
					ret = 1;
				}
			}
			break;
			
		default:
			break;
		}

		return ret;
	}
}
