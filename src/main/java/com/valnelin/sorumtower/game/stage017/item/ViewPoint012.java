/*
 * A camera target that moves only horizontally. Its x is clamped to [WIDTH/2, 800 - WIDTH/2], so a
 * view WIDTH wide never leaves the span 0 to 800. By default it starts at (400, 400).
 */
package com.valnelin.sorumtower.game.stage017.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint012 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH=Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT=800;
	public static final float MIN_X=WIDTH / 2;
	public static final float MAX_X=HEIGHT - WIDTH / 2;
	
	public ViewPoint012() {
		this(HEIGHT/2, HEIGHT/2);
	}

	public ViewPoint012(float x,float y) {
		super(x, y, WIDTH, HEIGHT);
	}

	/**
	 * Sets only x. The bounds are not refreshed until the next update.
	 */
	public void center() {
		position.x = HEIGHT/2;

		
	}
	public void update(float deltaTime,float moveX) {
		position.add(moveX, 0);
		adjustPosition();
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		
	}

	/**
	 * The clamp runs after each move, so a large drag stops at the edge.
	 */
	private void adjustPosition() {
		if (position.x < MIN_X)
			position.x = MIN_X;
		if (position.x > MAX_X)
			position.x = MAX_X;

	}


}
