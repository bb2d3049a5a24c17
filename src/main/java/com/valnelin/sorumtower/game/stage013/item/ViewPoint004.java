/*
 * Horizontal view anchor for a scene 800 units wide. update shifts it by a drag amount, clamps x
 * so a view of width WIDTH stays between 0 and 800, then re-centres its bounds on the clamped
 * position.
 */
package com.valnelin.sorumtower.game.stage013.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint004 extends DynamicGameObject implements SorumObject {

	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = 800 - WIDTH / 2;

	public ViewPoint004() {
		this(400, 400);
	}
	public ViewPoint004(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	/**
	 * Moves x only, and with no clamp. The bounds keep their old place until the next update call.
	 */
	public void center() {
		position.x = 400; 
	}

	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);
		adjustPosition();
		// The bounds are rebuilt after clamping so lower-left follows the clamped centre. For
		// example, a centre y of 400 with height 800 gives a lower-left y of 0.
		bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
	}

	private void adjustPosition() {
		if (position.x < MIN_X) position.x = MIN_X;
		if (position.x > MAX_X) position.x = MAX_X;
	}

}
