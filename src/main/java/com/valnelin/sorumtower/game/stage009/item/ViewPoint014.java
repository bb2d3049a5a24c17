/*
 * Holds the camera centre for a view that scrolls sideways: update adds a drag delta to x, clamps
 * x between MIN_X and MAX_X, then moves the bounds to match.
 */
package com.valnelin.sorumtower.game.stage009.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint014 extends DynamicGameObject implements SorumObject {

	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;
	
	public static final float MIN_X = WIDTH/2;
	/**
	 * HEIGHT (800) serves as the scene width here, so x stays half the frustum width in from each
	 * end of the range 0 to 800.
	 */
	public static final float MAX_X = HEIGHT - MIN_X;
	
	public ViewPoint014() {
		this(400, 400);
	}
	
	public ViewPoint014(float x, float y) {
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
	
	private void adjustPosition() {
		if(position.x < MIN_X) position.x = MIN_X;
		if(position.x > MAX_X) position.x = MAX_X;
	}
}
