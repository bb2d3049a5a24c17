/*
 * Horizontal camera point. update shifts x by moveX, clamps it to 240..560, and then recomputes
 * the bounds' lower-left corner as the position minus half the size.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPointE000 extends DynamicGameObject implements SorumObject {
	public static final float MIN_X = 240;
	public static final float MAX_X = 560;
	public static final float WIDTH = 480;
	public static final float HEIGHT = 800;

	public ViewPointE000() {
		// The default x of 240 equals MIN_X, so the view starts at its left limit.
		this(240, 400);
	}

	public ViewPointE000(float x, float y) {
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
