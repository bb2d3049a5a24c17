/*
 * Idle figure that rests for a second, then hops sideways under gravity, reversing toward the
 * centre after each landing. click counts touch-ups inside its bounds and hides the figure on the
 * third. The screen reads isVisible to decide whether to draw it and whether to route taps to it.
 */
package com.valnelin.sorumtower.game.episode003.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class RootManStandby extends DynamicGameObject {
	public static final float INI_X = 393.0f;
	public static final float INI_Y = 400.0f;
	public static final float WIDTH = 800.0f;
	public static final float HEIGHT = 800.0f;

    private static final float CENTER_X = 400.0f;
    /**
     * x is kept within 396 to 406.5. The start x of 393 is below this range, so the first hop step
     * snaps it to 396.
     */
    private static final float MIN_X = CENTER_X - 4.0f;
    private static final float MAX_X = CENTER_X + 6.5f;
    private static final float VELOCITY_X = 50.0f;
    private static final float VELOCITY_Y = 100.0f;
    private static final float REST_TIME = 1.0f;
    private static final float CLICK_LIMIT = 2;
    /**
     * With upward speed 100 and gravity -800, a hop rises for 0.125 s to 6.25 units and lands
     * after about 0.25 s.
     */
    private static final Vector2 GRAVITY = new Vector2(0, -800);

    private boolean visible = true;
    private int click_count = 0;
    private float stateTime;
	
	public static final int CLICK_NONE = 0;
	public static final int CLICK_TOUCH = 1;
	public static final int CLICK_SUCCESS = 2;
	
	public RootManStandby() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
        velocity.set(VELOCITY_X, VELOCITY_Y);
        stateTime = 0.0f;
	}
	
	public void hide() {
		this.visible = false;
	}
	
	public boolean isVisible() {
		return this.visible;
	}
	
	public int click(int eventType, Vector2 touchPoint) {
		int result = CLICK_NONE;
		if (visible) {
			switch (eventType) {
			case Input.TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					++click_count;
					if (click_count > CLICK_LIMIT) {
						visible = false;
						result = CLICK_SUCCESS;
					} else {
						result = CLICK_TOUCH;
					}
				}
				break;
			}
		}
		
		return result;
	}
	
	// hops left and right around the center after each rest period
	public void update(float deltaTime) {
		if (visible) {
			stateTime += deltaTime;
			// Nothing moves during the first REST_TIME second after each landing.
			if (stateTime > REST_TIME) {
	            velocity.add(GRAVITY.x * deltaTime, GRAVITY.y * deltaTime);
	            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
	            // Landing resets the rest timer and the height, and aims the next hop back toward
	            // CENTER_X.
	            if (position.y < INI_Y) {
	                stateTime = 0.0f;
	                position.y = INI_Y;
	                if (position.x > CENTER_X) {
	                	velocity.x = -VELOCITY_X;
	                } else {
	                	velocity.x = VELOCITY_X;
	                }
	                velocity.y = VELOCITY_Y;
	            }
	            if (position.x > MAX_X) {
	            	position.x = MAX_X;
	            } else if (position.x < MIN_X) {
	            	position.x = MIN_X;
	            }
				// Bounds follow the position only while hopping, after clamping.
				bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
			}
		}
	}
}
