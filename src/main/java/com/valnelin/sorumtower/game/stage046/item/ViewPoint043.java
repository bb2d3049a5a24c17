/*
 * A camera-sized object scrolls only on x. update adds the drag offset, clamps x between MIN_X and
 * MAX_X, and then re-centres bounds. center() sets x to 400 without touching bounds, so bounds
 * stay stale until the next update.
 */
package com.valnelin.sorumtower.game.stage046.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint043 extends DynamicGameObject implements SorumObject
{

	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800;
	public static final float MIN_X = WIDTH / 2;
	/**
	 * A half-width margin on each side keeps the view's edges within 0 to 800 on x.
	 */
	public static final float MAX_X = 800 - WIDTH / 2;

	public ViewPoint043()
	{
		this(400, 400);
	}

	public ViewPoint043(float x, float y)
	{
		super(x, y, WIDTH, HEIGHT);
	}

	public void center()
	{
		this.position.x = 400;
	}

	public void update(float deltaTime, float moveX)
	{
		position.add(moveX, 0f);

		adjustPosition();

		this.bounds.lowerLeft.set(this.position).sub(this.bounds.width / 2f, this.bounds.height / 2f);
	}

	private void adjustPosition()
	{
		if (this.position.x < MIN_X)
			this.position.x = MIN_X;

		if (this.position.x > MAX_X)
			this.position.x = MAX_X;
	}
}
