/*
 * Provides a camera window as wide as the frustum that only moves sideways. update adds the drag
 * offset to x, clamps x between MIN_X and MAX_X, and then rebuilds the bounds around the new
 * centre.
 */
package com.valnelin.sorumtower.game.stage037.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint032 extends DynamicGameObject implements SorumObject {
	public static final float	WIDTH	= Settings.FRUSTUM_WIDTH;
	public static final float	HEIGHT	= 800;
	public static final float	MIN_X	= WIDTH / 2;
	public static final float	MAX_X	= HEIGHT - WIDTH / 2;
	
	public ViewPoint032() {
		this(400, 400);
	}
	
	public ViewPoint032(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	/**
	 * Sets x to 400 directly, without clamping. The bounds follow on the next update call.
	 */
	public void center() {
		position.x = 400;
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
