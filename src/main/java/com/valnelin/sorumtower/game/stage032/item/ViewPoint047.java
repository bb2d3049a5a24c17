/*
 * Moves a camera point sideways by the given amount on each update and clamps x into [MIN_X,
 * MAX_X], with MIN_X = WIDTH / 2 and MAX_X = 800 - WIDTH / 2, then recentres its bounds on it.
 * center sets x to 400 without touching the bounds.
 */
package com.valnelin.sorumtower.game.stage032.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint047 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;

	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = HEIGHT - WIDTH / 2;

	public ViewPoint047()
	{
		this(400, 400);
	}

	public ViewPoint047(float x, float y)
	{
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center()
	{
		position.x = 400;
	}

	public void update(float deltaTime, float moveX)
	{
		position.add(moveX, 0);
		// Clamping runs before the bounds are rebuilt, so the bounds always match the clamped
		// position.
		adjustPosition();
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
	
	private void adjustPosition()
	{
		if (position.x < MIN_X)
			position.x = MIN_X;
		if (position.x > MAX_X)
			position.x = MAX_X;
	}
}
