/*
 * Holds a camera center that moves only along x. update adds the given offset, clamps the center
 * so a view of frustum width stays within 0..800, and then rebuilds the bounds around the result.
 */
package com.valnelin.sorumtower.game.stage006.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint031 extends DynamicGameObject implements SorumObject {
	public static final float HEIGHT = 800;
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = 800 - WIDTH / 2;
	
	public ViewPoint031 () {
		this(400, 400);
	}
	
	public ViewPoint031(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	public void center() {
		// Sets only x, and does not clamp or refresh the bounds, so bounds.lowerLeft keeps its old
		// value until the next update.
		position.x = 400;
	}
	
	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);	
		adjustPosition();
		// The bounds are recomputed after clamping, so they always match the final, clamped
		// center.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	private void adjustPosition() {
		if(position.x < MIN_X)
			position.x = MIN_X;
		if(position.x > MAX_X)
			position.x = MAX_X;
	}
}
