/*
 * A horizontally scrolling view centre: update shifts x by the drag amount, clamps it, then
 * rebuilds the bounds from the new position.
 */
package com.valnelin.sorumtower.game.stage002.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint001 extends DynamicGameObject implements SorumObject {
	public static final float HEIGHT = 800.0f;
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	/**
	 * MIN_X keeps the view's left edge at 0 or more, and MAX_X keeps its right edge at 800 or
	 * less.
	 */
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = HEIGHT - WIDTH / 2;

	public ViewPoint001() {
		this(400.0f, 400.0f);
	}

	public ViewPoint001(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	/**
	 * Sets x directly with no clamp and leaves y unchanged.
	 */
	public void center() {
		position.x = 400.0f;
	}

	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0.0f);

		adjustPosition();

		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	private void adjustPosition() {
		if (position.x < MIN_X)
			position.x = MIN_X;

		if (position.x > MAX_X)
			position.x = MAX_X;
	}
}
