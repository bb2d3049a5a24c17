/*
 * A tappable object that stays hidden until show() starts its flight from a fixed start point
 * toward the end point given to the constructor. While it is alive, a touch-down inside its bounds
 * switches it to EXPLODING. Once EXPLODING_TIME has passed, it hides itself. Until show() is
 * called, both click() and update() do nothing.
 */
package com.valnelin.sorumtower.game.stage010.item;

import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.MovableObject;

public class Bug extends MovableObject {
	public static final float INI_X = 509F;
	public static final float INI_Y = 421F;
	public static final float WIDTH = 46F;
	public static final float HEIGHT = 52F;

	public static final float EXPLODING_TIME = 0.5f;

	public static final int ALIVE = 0;
	public static final int EXPLODING = 1;

	public int state;
	private float angle;
	private boolean visible;

	public Bug(float end_x, float end_y, float moving_time) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, end_x, end_y, moving_time);
		// This is the heading of the vector from the start point to the end point, plus 90, kept
		// for getAngle() so the sprite can be turned along its path.
		this.angle = new Vector2(end_x - INI_X, end_y - INI_Y).angle() + 90f;

		init();
	}

	@Override
	public void init() {
		super.init();

		state = ALIVE;
		visible = false;
	}

	public float getAngle() {
		return angle;
	}

	public void show() {
		move();
		visible = true;
	}

	public int getState() {
		return state;
	}

	public float getWidth() {
		// While exploding, the reported size grows to 230 by 260, but the hit bounds keep the
		// alive size.
		return state == EXPLODING ? 230F : WIDTH;
	}

	public float getHeight() {
		return state == EXPLODING ? 260F : HEIGHT;
	}

	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		if (!visible)
			return result;

		if (state == ALIVE) {
			switch (type) {
			case Input.TouchEvent.TOUCH_DOWN:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					// The timer restarts at zero, so the explosion lasts EXPLODING_TIME (0.5 s) of
					// update() time counted from this touch.
					this.stateTime = 0f;
					state = EXPLODING;
					result = true;
				}
				break;
			}
		}
		return result;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	public void update(float deltaTime) {
		if (!visible)
			return;

		switch (state) {
		case ALIVE:
			super.update(deltaTime);
			break;
		case EXPLODING:
			stateTime += deltaTime;
			if (stateTime > EXPLODING_TIME) {
				visible = false;
			}
			
			break;
		}
		// This re-centres the bounds on the current position on every visible frame, in both
		// states.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

}
