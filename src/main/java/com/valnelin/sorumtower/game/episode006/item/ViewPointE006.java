/*
 * Vertical scroller for a 480 by 38780 area. Drags move position directly, releasing the touch
 * turns the last drag step into a fling velocity, and update slows that fling to zero. position.y
 * is clamped between MIN_Y and MAX_Y. The first update that finds it below END_SCROLL_Y locks
 * scrolling and notifies the listener, and since movable never becomes true again this happens at
 * most once.
 */
package com.valnelin.sorumtower.game.episode006.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.Input.TouchEvent;

public class ViewPointE006 extends DynamicGameObject {
	public static final float MIN_Y = 400;
	public static final float WIDTH = 480;
	public static final float HEIGHT = 38780;
	public static final float MAX_Y = HEIGHT - 400;
	
	private static final float SPEED = 1.0f;
	private static final float MAX_VELOCITY = SPEED * 3500;
	private static final float ELASTICITY = SPEED * 3000;
	private static final float END_SCROLL_Y = 500;

	private ViewPointListener listener;
	/**
	 * Last drag step in y and the frame delta it took; TOUCH_UP divides the step by the delta to
	 * get the fling speed.
	 */
	private float move_time, move_dist;
	
	private boolean movable;
	private float view_y;
	/**
	 * Fling direction: 1, -1, or 0 when idle. update decelerates velocity against it.
	 */
	private int dir;
	private float velocity;

	public interface ViewPointListener {
		public void end();
	}
	
	/**
	 * Starts centred horizontally at x 240 and at MAX_Y, which is 38380. The scene ends once y is
	 * reduced below 500.
	 */
	public ViewPointE006(ViewPointListener listener) {
		this(WIDTH / 2, MAX_Y, listener);
	}

	public ViewPointE006(float x, float y, ViewPointListener listener) {
		super(x, y, WIDTH, HEIGHT);
		move_time = 0;
		view_y = MIN_Y;
		movable = true;
		dir = 0;
		velocity = 0;
		this.listener = listener;
	}

	/**
	 * Locks scrolling and snaps to MIN_Y. With movable false, update and updatePosition do nothing
	 * from then on.
	 */
	public void end() {
		movable = false;
		position.y = MIN_Y;
	}
	
	private void stop() {
		dir = 0;
		velocity = 0;
	}

	public boolean click(float delta, TouchEvent event) {
		boolean result = false;

		switch (event.type) {
		// A touch cancels any fling and anchors the drag at the finger's y. move_dist is zeroed,
		// so a tap without a drag is released with no velocity.
		case TouchEvent.TOUCH_DOWN:
			view_y = event.y;
			move_dist = 0;
			move_time = delta;
			stop();
			break;
		case TouchEvent.TOUCH_UP:
			// The guard avoids division by zero. Example: a last step of 20 over 0.016 s gives
			// 1250 with dir 1, and deceleration of 3000 per second stops it after about 0.42 s and
			// 260 units. A step of 100 would give 6250, clamped to 3500.
			if (move_time != 0) {
				velocity = SPEED * move_dist / move_time;
				if (velocity > 0) {
					dir = 1;
					if (velocity > MAX_VELOCITY)
						velocity = MAX_VELOCITY;
				}
				else if (velocity < 0) {
					dir = -1;
					if (velocity < -MAX_VELOCITY)
						velocity = -MAX_VELOCITY;
				}
				else
					dir = 0;
			}
			break;
		// The view moves by the same amount and sign as the finger. stop cancels any fling, so a
		// drag and a fling never act together.
		case TouchEvent.TOUCH_DRAGGED:
			move_dist = event.y - view_y;
			updatePosition(move_dist);
			view_y = event.y;
			move_time = delta;
			stop();
			break;
		}

		return result;
	}

	public void update(float deltaTime) {
		if (movable) {
			// Pulls velocity toward zero by 3000 per second. Once it changes sign the fling stops
			// instead of reversing.
			velocity -= ELASTICITY * dir * deltaTime;
			if (dir > 0) {
				if (velocity < 0)
					stop();
			} else if (dir < 0) {
				if (velocity > 0)
					stop();
			}

			if (dir != 0) {
				position.y += velocity * deltaTime;
				adjustPosition();
			}
			
			// Checked only here, so a drag that takes y below 500 ends the scene on the next
			// update.
			if (position.y < END_SCROLL_Y) {
				end();
				listener.end();
			}
		}
	}

	private void updatePosition(float y) {
		if (movable) {
			position.add(0, y);
			adjustPosition();
			bounds.lowerLeft.set(position).sub(bounds.width / 2,
					bounds.height / 2);
		}
	}

	private void adjustPosition() {
		if (position.y < MIN_Y)
			position.y = MIN_Y;
		if (position.y > MAX_Y)
			position.y = MAX_Y;
	}
}
