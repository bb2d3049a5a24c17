/*
 * Drops a zero-sized object at the origin once start is called, under a constant downward
 * acceleration, until it passes END_Y. It is then pinned at END_Y with dropped set, and update
 * does nothing before start or after landing.
 */
package com.valnelin.sorumtower.game.stage032.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.math.Vector2;

public class DropBg extends DynamicGameObject {
	public static final float INI_Y = 0;
	public static final float END_Y = -800;

	private static final Vector2 GRAVITY = new Vector2(0, -5000);
	
	private boolean visible = false;
	private boolean dropped = false;

	public DropBg()
	{
		super(0, 0, 0, 0);
	}

	public void start()
	{
		visible = true;
	}

	public boolean isDropped()
	{
		return dropped;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void update(float deltaTime)
	{
		if ( visible && !dropped )
		{
			// Velocity is updated before position, so one 0.1 s step from rest gives velocity.y =
			// -500 and moves y by -50.
			velocity.add(GRAVITY.x * deltaTime, GRAVITY.y * deltaTime);
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
			if ( position.y < END_Y )
			{
				position.y = END_Y;
				dropped = true;
			}
		}
	}
}
