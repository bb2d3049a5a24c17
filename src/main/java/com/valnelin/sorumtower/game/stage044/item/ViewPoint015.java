/*
 * Tracks a horizontal camera position that moves by a given offset each update. The position is
 * clamped so a view of frustum width stays inside the 800-wide scene, and the bounds are then
 * recentred on it.
 */
package com.valnelin.sorumtower.game.stage044.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint015 extends DynamicGameObject implements SorumObject
{
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;
	public static final float MIN_X = WIDTH/2;
	public static final float MAX_X = 800 - WIDTH/2;

	public ViewPoint015()
	{
		this(400,400);
	}

	public ViewPoint015(float x, float y)
	{
		super(x, y, WIDTH, HEIGHT);
	}

	public void center()
	{
		position.x = 400;
	}

	public void update(float deltaTime, float move)
	{
		position.add(move, 0);
		adjustPosition();
		// Setting lowerLeft after clamping keeps the bounds on the clamped position rather than
		// the requested one.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

	private void adjustPosition()
	{
		if (position.x < MIN_X)
		{
			position.x = MIN_X;
		}
		if (position.x > MAX_X)
		{
			position.x = MAX_X;
		}
	}
}
