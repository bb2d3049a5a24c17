/*
 * A camera target one frustum wide and 800 high that only moves sideways. It is shifted by drag
 * amounts and clamped so the view never leaves the 800-wide scene.
 */
package com.valnelin.sorumtower.game.stage020.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint041 extends DynamicGameObject implements SorumObject {

	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;

	/**
	 * Keeping the centre between WIDTH / 2 and 800 - WIDTH / 2 keeps both edges of the view inside
	 * 0 to 800.
	 */
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = 800 - WIDTH / 2;

	public ViewPoint041() {
		this(400, 400);
	}

	public ViewPoint041(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		position.x = 400;
	}

	/**
	 * moveX is in world units and is applied directly, then clamped.
	 */
	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);
		adjustPosition();

		// Bounds must follow the moved centre, so lowerLeft is reset to half a size below and left
		// of position.
		bounds.lowerLeft.set(position).sub(bounds.width / 2,
				bounds.height / 2);
	}

	private void adjustPosition() {
		if (position.x < MIN_X)
			position.x = MIN_X;
		if (position.x > MAX_X)
			position.x = MAX_X;
	}
}
