/*
 * Tracks the camera centre over an 800-wide scene as a movable object. It shifts horizontally by a
 * given amount, is clamped so a frustum-wide view stays inside the scene, and can be recentred at
 * x 400.
 */
package com.valnelin.sorumtower.game.stage038.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint009 extends DynamicGameObject implements SorumObject {

	public static final float WIDTH = Settings.FRUSTUM_WIDTH, HEIGHT = 800;
	/**
	 * These limits keep a view of width WIDTH inside 0 to 800. A centre below WIDTH / 2 or above
	 * 800 - WIDTH / 2 would show space past the scene edge.
	 */
	public static final float MIN_X = WIDTH / 2, MAX_X = 800 - WIDTH / 2;

	public ViewPoint009() {
		this(400, 400);
	}

	public ViewPoint009(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	/**
	 * Moves only the centre. The bounds stay where they were until the next update() call rebuilds
	 * them.
	 */
	public void center() {
		position.x = 400;
	}
	
	/**
	 * deltaTime is not used. The move is applied, then clamped, and only then are the bounds
	 * rebuilt, so they always match the clamped centre.
	 */
	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);
		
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
