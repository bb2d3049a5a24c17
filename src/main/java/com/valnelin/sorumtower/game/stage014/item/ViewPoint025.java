/*
 * A camera-sized view point that pans only horizontally. Its x is clamped so its WIDTH-wide span
 * stays inside x 0 to 800.
 */
package com.valnelin.sorumtower.game.stage014.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint025 extends DynamicGameObject implements SorumObject {

	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;
	/**
	 * At MIN_X the left edge, x - WIDTH/2, sits exactly at 0, and at MAX_X the right edge sits at
	 * 800.
	 */
	public static final float MIN_X = WIDTH/2;
	public static final float MAX_X = 800 - WIDTH/2;
	
	public ViewPoint025() {
		this(400, 400);
	}
	
	public ViewPoint025(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		// The bounds are not moved here; they catch up on the next update call.
		position.x = 400;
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
