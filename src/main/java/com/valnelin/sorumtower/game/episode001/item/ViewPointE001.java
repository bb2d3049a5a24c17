/*
 * Horizontal camera point for episode 1. update shifts x by moveX, clamps it so a view
 * FRUSTUM_WIDTH wide stays within 0..800, and recomputes the bounds' lower-left corner from the
 * center.
 */
package com.valnelin.sorumtower.game.episode001.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPointE001 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;
	/**
	 * The limits keep half the view width on each side; for example, a width of 480 gives limits
	 * of 240 and 560.
	 */
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = 800 - WIDTH / 2;

	public ViewPointE001() {
		this(400, 400);
	}

	public ViewPointE001(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	public void center() {
		position.x = 400;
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
