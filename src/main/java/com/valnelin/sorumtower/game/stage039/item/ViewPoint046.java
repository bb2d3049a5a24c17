/*
 * A camera point that moves only along x, clamped between MIN_X and MAX_X. update adds moveX to x,
 * clamps it, and then rebuilds the bounds' lower-left corner from the centre.
 */
package com.valnelin.sorumtower.game.stage039.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint046 extends DynamicGameObject implements SorumObject {	
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800f;
	public static final float MIN_X = WIDTH / 2;
	/**
	 * HEIGHT of 800 also serves as the scene width here, so with a frustum width W the centre
	 * ranges from W/2 to 800 - W/2.
	 */
	public static final float MAX_X = HEIGHT - WIDTH / 2;
	
	
	public ViewPoint046 () {
		this(HEIGHT / 2, HEIGHT / 2);
	}
	
	public ViewPoint046 (float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		// Only x is reset, and bounds are not rebuilt until the next update.
		position.x = HEIGHT / 2;
	}
	
	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);
		adjustPosition();
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
	
	private void adjustPosition() {
		if (position.x < MIN_X) position.x = MIN_X;
		if (position.x > MAX_X) position.x = MAX_X;
	}
}
