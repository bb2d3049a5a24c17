/*
 * A camera anchor as wide as the frustum and 800 units tall that moves only horizontally, by a
 * drag amount, and is clamped so the view stays within an 800-wide scene.
 */
package com.valnelin.sorumtower.game.stage045.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint006 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;
	
	public static final float MIN_X =  WIDTH/2;
	/**
	 * With frustum width W the centre ranges from W/2 to 800-W/2, so a W of 480 would allow 240 to
	 * 560.
	 */
	public static final float MAX_X = 800-WIDTH/2;

	public ViewPoint006() {
		this(400, 400);
	}
	
	public ViewPoint006(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		// Only x is reset, and bounds stay stale until the next update call.
		position.x = 400;
	}
	
	public void update(float deltaTime, float moveX) {

		position.add(moveX, 0);
		
		adjustPosition();

		// Bounds are rebuilt from the clamped centre, so they match position after each move.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
	
	private void adjustPosition() {

		if (position.x < MIN_X)
			position.x = MIN_X;
		if (position.x > MAX_X)
			position.x = MAX_X;
	}
}
