/*
 * Models a view that scrolls sideways over an area 800 units wide. update() shifts x by moveX,
 * clamps it so the view never runs past either edge, and then rebuilds the bounds around the
 * centre.
 */
package com.valnelin.sorumtower.game.stage050.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint045 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800f;

	/**
	 * MIN_X and MAX_X keep the view's left edge at or above 0 and its right edge at or below 800.
	 */
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = 800f - WIDTH / 2;

	public ViewPoint045() {
		this(400f, 400f);
	}

	public ViewPoint045(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	/**
	 * Sets x without clamping or rebuilding bounds, so the bounds stay stale until the next
	 * update().
	 */
	public void center() {
		this.position.x = 400f;
	}

	public void update(float deltaTime, float moveX) {

		position.add(moveX, 0);

		adjustPosition();
		bounds.lowerLeft.set(position).sub(bounds.width / 2,
				bounds.height / 2);
	}

	private void adjustPosition() {
		if (position.x < MIN_X)
			position.x = MIN_X;
		if (position.x > MAX_X)
			position.x = MAX_X;
	}
}
