/*
 * A horizontal view centre: update() shifts x by moveX, clamps it, and then re-centres the bounds
 * on the new position.
 */
package com.valnelin.sorumtower.game.stage010.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint003 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800F;
	public static final float MIN_X = WIDTH / 2;
	/**
	 * The 800 height also serves as the scrolling extent, so x stays within [W/2, 800 - W/2],
	 * where W is Settings.FRUSTUM_WIDTH.
	 */
	public static final float MAX_X = HEIGHT - MIN_X;

	public ViewPoint003() {
		this(HEIGHT / 2, HEIGHT / 2);
	}

	public ViewPoint003(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	public void center() {
		// This sets x to 400, the middle of the 800 extent. The bounds are not moved until the
		// next update().
		position.x = HEIGHT / 2;
	}

	public void update(float deltaTime, float moveX) {
		// Positive moveX scrolls right. Clamping comes after the add, so an oversized move stops
		// at MIN_X or MAX_X.
		position.add(moveX, 0);

		adjustPosition();

		// Bound change.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	private void adjustPosition() {
		if (position.x < MIN_X)
			position.x = MIN_X;
		if (position.x > MAX_X)
			position.x = MAX_X;
	}

}
