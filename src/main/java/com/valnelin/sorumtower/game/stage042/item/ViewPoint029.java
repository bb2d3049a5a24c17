/*
 * The camera's center over an 800-wide scene. Drag distances move it sideways, and it is clamped
 * so the view stays inside both edges.
 */
package com.valnelin.sorumtower.game.stage042.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint029 extends DynamicGameObject implements SorumObject {
	public static final float	WIDTH	= Settings.FRUSTUM_WIDTH;
	public static final float	HEIGHT	= 800;

	public static final float	MIN_X	= WIDTH / 2;
	public static final float	MAX_X	= 800 - WIDTH / 2;

	public ViewPoint029() {
		this(400, 400);
	}

	public ViewPoint029(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	public void center() {
		position.x = 400;
	}

	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);
		adjustPosition();

		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	/**
	 * Keeps position.x minus WIDTH/2 at least 0 and position.x plus WIDTH/2 at most 800.
	 */
	private void adjustPosition() {
		if (position.x < MIN_X) position.x = MIN_X;
		if (position.x > MAX_X) position.x = MAX_X;
	}
}
