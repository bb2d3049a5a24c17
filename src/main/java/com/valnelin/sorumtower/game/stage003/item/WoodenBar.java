/*
 * A bar that accepts clicks from one required item and, after enough of them, falls under gravity
 * to a resting height. The index picks its start position, size and resting y from the parallel
 * arrays, so it must be 0 or 1. click reports progress as a status code, and update animates the
 * fall only after click has set complete.
 */
package com.valnelin.sorumtower.game.stage003.item;

import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.ButtonObject;

public class WoodenBar extends ButtonObject {
	private static final int			CLICK_LIMIT		= 4;
	private static final Vector2		GRAVITY			= new Vector2(0, -2500);
	public static final float[]			INI_X			= new float[] { 403.5f, 218f + 185f };
	public static final float[]			INI_Y			= new float[] { 382.5f, 400.5f };
	public static final float[]			WIDTH			= new float[] { 413, 436 };
	public static final float[]			HEIGHT			= new float[] { 105, 287 };
	public static final float[]			END_Y			= new float[] { 142.5f, 233.5f };

	private int							item;
	private int							index;

	private int							click_count;
	private boolean						visible;
	private boolean						dropped;
	private boolean					complete;

	public WoodenBar(int index, int item) {
		super(INI_X[index], INI_Y[index], WIDTH[index], HEIGHT[index]);
			
		this.item = item;
		this.index = index;

		click_count = 0;
		visible = true;
		dropped = false;
		complete = false;
	}

	public int getIndex() {
		return index;
	}

	public void hide() {
		visible = false;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	public boolean isComplete() {
		return complete;
	}

	public boolean isDropped() {
		return dropped;
	}

	/**
	 * Returns 0 when hidden, complete or not hit, 1 when hit with another item, 2 for a counted
	 * matching hit, and 3 once the count exceeds CLICK_LIMIT; with a limit of 4, the fifth
	 * matching hit returns 3.
	 */
	public int click(int type, Vector2 touchPoint, int item) {
		int status = 0;
		if (visible && !complete) {
			if (super.click(type, touchPoint)) {
				if (this.item == item) {
					click_count++;
					if (click_count > CLICK_LIMIT) {
						status = 3;
						complete = true;
					} else {
						status = 2;
					}
				} else {
					status = 1;
				}
			}
		}
		return status;
	}

	@Override
	public void update(float deltaTime) {
		if (visible && complete && !dropped) {
			velocity.add(GRAVITY.x * deltaTime, GRAVITY.y * deltaTime);
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);

			if (position.y < END_Y[index]) {
				position.y = END_Y[index];
				dropped = true;
			}

			bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		}
	}

}
