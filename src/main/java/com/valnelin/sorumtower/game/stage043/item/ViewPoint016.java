/*
 * Gives a camera window, one frustum wide, over an 800-unit-wide scene, which the screen pans
 * sideways. update shifts the centre by moveX, clamps it so the window stays inside the scene,
 * then recentres the bounds on the position.
 */
package com.valnelin.sorumtower.game.stage043.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint016 extends DynamicGameObject implements SorumObject {

	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800f;

	/**
	 * These limits keep the window edges between 0 and 800; if the frustum were 800 wide, both
	 * would equal 400 and panning would do nothing.
	 */
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = 800f - WIDTH / 2;

	public ViewPoint016() {
		this(400f, 400f);
	}

	public ViewPoint016(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	public void center() {
		position.x = 400f;
	}

	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0f);
		adjustPosition();
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	private void adjustPosition() {
		if (position.x < MIN_X) {
			position.x = MIN_X;
		}
		if (position.x > MAX_X) {
			position.x = MAX_X;
		}
	}
}
