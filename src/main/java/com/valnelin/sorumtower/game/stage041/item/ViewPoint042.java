/*
 * Camera point that pans only horizontally over a scene 800 wide and is clamped so that the view
 * never shows past either edge.
 */
package com.valnelin.sorumtower.game.stage041.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint042 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800f;

	public static final float MIN_X = WIDTH / 2;
	/**
	 * HEIGHT doubles as the scene width here, so the right edge of the view, at x + WIDTH/2, stays
	 * at or below 800, just as MIN_X keeps the left edge at or above 0.
	 */
	public static final float MAX_X = HEIGHT - MIN_X;
	
	public ViewPoint042() {
		this(400f, 400f);
	}

	public ViewPoint042(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		position.x = 400f;
	}
	
	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);
		adjustPosition();
		// Bounds are moved after clamping so that they stay centred on the clamped position.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	private void adjustPosition() {
		if(position.x < MIN_X)
			position.x = MIN_X;
		if(position.x > MAX_X)
			position.x = MAX_X;
	}
}
