/*
 * Tracks a horizontal camera center over an 800-unit-wide scene. update adds a drag offset to x,
 * clamps x to MIN_X..MAX_X so a frustum-wide view never leaves 0..800, and recomputes the bounds
 * around the clamped center.
 */
package com.valnelin.sorumtower.game.stage024.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint049 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800.0f;
	
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = 800.0f - WIDTH / 2;

	public ViewPoint049() {
		this(400.0f, 400.0f);
	}

	public ViewPoint049(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	public void center() {
		position.x = 400.0f;
	}

	public void update(float deltaTime, float addX) {
		position.add(addX, 0);
		adjustPosition();
		// The bounds are rebuilt after clamping, so they always stay centered on the final
		// position.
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
