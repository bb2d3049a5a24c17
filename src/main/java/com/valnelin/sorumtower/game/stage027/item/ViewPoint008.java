/*
 * A camera-sized object that moves only along x and clamps its centre so the view stays inside a
 * span 800 units wide.
 */
package com.valnelin.sorumtower.game.stage027.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint008 extends DynamicGameObject implements SorumObject {
	// 카메라(화면)

	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;
	public static final float MIN_X = WIDTH / 2;
	/**
	 * The x range runs from half the view width to 800 minus half of it, so neither view edge
	 * passes 0 or 800.
	 */
	public static final float MAX_X = HEIGHT - WIDTH / 2;

	public ViewPoint008() {
		// The default start puts the centre at 400 on both axes.
		this(HEIGHT / 2, HEIGHT / 2);
	}

	public ViewPoint008(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	public void center() {
		position.x = HEIGHT / 2;
	}

	public void update(float deltaTime, float moveX) {

		position.add(moveX, 0);
		adjustPosition();
		// Bounds are rebuilt after clamping, so they always surround the clamped centre.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	private void adjustPosition() {
		if (position.x < MIN_X)
			position.x = MIN_X;
		if (position.x > MAX_X)
			position.x = MAX_X;
	}
}
