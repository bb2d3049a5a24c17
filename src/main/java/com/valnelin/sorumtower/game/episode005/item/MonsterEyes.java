/*
 * Eyes that play their animation, then fall under constant gravity until they rest at y 300. Only
 * after landing do they count taps on their bounds. update handles the fall, and click reports
 * whether the hit count has passed the limit.
 */
package com.valnelin.sorumtower.game.episode005.item;

import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.AnimationObject;

public class MonsterEyes extends AnimationObject{
	public static final float INI_X = 400;
	public static final float INI_Y = 400;
	public static final float WIDTH = 800;
	public static final float HEIGHT = 1000;
	
	/**
	 * Pulls down at 500 units per second squared. From y 400, the 100-unit drop to END_Y takes
	 * roughly 0.63 s.
	 */
	private static final Vector2 GRAVITY = new Vector2(0, -500);
	private static final float CLICK_LIMIT = 2;

	private static final float END_Y = 300;
	private boolean dropped = false;
	private final Vector2 velocity = new Vector2();
	
	private int click_count = 0;
	
	public MonsterEyes(float RunningTime) {
        super(INI_X,INI_Y ,WIDTH ,HEIGHT, RunningTime);
	}
	
	public boolean isDropped() {
		return dropped;
	}

	// 0: no hit, 1: hit but more needed, 2: enough hits
	public int click(int event_type, Vector2 touchPoint) {
		int ret = 0;

		switch (event_type) {
		case TouchEvent.TOUCH_UP: // touch up
			if(dropped) {
				if(OverlapTester.pointInRectangle(this.bounds, touchPoint)) {
					click_count++;
					
					// With a limit of 2, the first and second hits return 1 and the third returns
					// 2. Counting goes on afterwards, so any later hit also returns 2.
					if(click_count > CLICK_LIMIT) {
						ret = 2;
					}
					else {
						ret = 1;
					}
				}
			}
			break;
			
		default:
			break;
		}

		return ret;
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		if(!dropped) {
			// The fall starts only once the animation has completed. The velocity is updated
			// before the position, and the eyes snap to END_Y on the first step that passes it.
			if(this.isComplete()) {
				velocity.add(GRAVITY.x * deltaTime, GRAVITY.y * deltaTime);
				position.add(velocity.x * deltaTime, velocity.y * deltaTime);
				if(position.y < END_Y) {
					position.y = END_Y;
					dropped = true;
				}
			}
		}
	}
}
