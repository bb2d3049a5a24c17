/*
 * Horizontal camera target that starts at (400, 400). update shifts x by the drag amount, clamps
 * it to MIN_X..MAX_X, then moves the bounds to the new centre.
 */
package com.valnelin.sorumtower.game.stage007.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint040 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800f;
	public static final float MIN_X = WIDTH / 2;
	/**
	 * With WIDTH set to the frustum width, the clamp keeps a view of that width inside 0..800,
	 * using HEIGHT as the 800-unit extent.
	 */
	public static final float MAX_X = HEIGHT - WIDTH / 2;	
	
	public ViewPoint040() {
		this(HEIGHT / 2, HEIGHT / 2);
	}
	
	public ViewPoint040(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		position.x = HEIGHT / 2;
	}
	
	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);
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
