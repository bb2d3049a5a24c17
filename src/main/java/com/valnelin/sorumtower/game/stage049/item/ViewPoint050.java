/*
 * A camera point that scrolls only along x across an 800-wide scene, clamped so a frustum-wide
 * view stays inside it.
 */
package com.valnelin.sorumtower.game.stage049.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint050 extends DynamicGameObject implements SorumObject {

	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800.0f;

	/**
	 * Keeps the half-width of the view inside 0 to 800. If FRUSTUM_WIDTH exceeded 800, MIN_X would
	 * pass MAX_X and the later clamp to MAX_X would win.
	 */
	public static final float MIN_X = WIDTH / 2.0f;
	public static final float MAX_X = 800.0f - WIDTH / 2.0f;

	public ViewPoint050() {
		this(400.0f, 400.0f);
	}

	public ViewPoint050(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	public void center() {
		position.x = 400.0f;
	}

	public void update(float deltaTime, float moveX) {
		// moveX is added before clamping, so a large move stops at the edge.
		position.add(moveX, 0.0f);
		adjustPosition();
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	private void adjustPosition() {
		if(position.x < MIN_X)
			position.x = MIN_X;
		if(position.x > MAX_X)
			position.x = MAX_X;
	}

}
