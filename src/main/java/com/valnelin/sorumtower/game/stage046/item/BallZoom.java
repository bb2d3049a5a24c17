/*
 * A 480-square zoom panel is shown for a given ball and closed by the next TOUCH_UP anywhere.
 * show(null) clears the stored ball but leaves visibility as it was. update(viewX) adds the view's
 * x to INI_X so the panel keeps a fixed screen offset, then re-centres bounds.
 */
package com.valnelin.sorumtower.game.stage046.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.Vector2;

public class BallZoom extends GameObject
{

	public static final float WIDTH = 480;
	public static final float HEIGHT = 480;
	public static final float INI_X = 0;
	public static final float INI_Y = 400;

	private boolean visible;
	private Ball ball;

	public BallZoom()
	{
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		this.visible = false;
		this.ball = null;
	}

	public void show(Ball ball)
	{
		this.ball = ball;
		if (this.ball != null)
			this.visible = true;
	}

	public void hide()
	{
		this.visible = false;
	}

	public boolean isVisible()
	{
		return this.visible;
	}

	public Ball getBall()
	{
		return this.ball;
	}

	public boolean click(int type, Vector2 touchPoint)
	{
		boolean result = false;
		if (!visible)
			return result;

		switch (type)
		{
		case TouchEvent.TOUCH_UP:
			// Any release closes the panel; no hit test is made against bounds.
			this.visible = false;
			result = true;
			break;
		}

		return result;
	}

	public void update(float viewX)
	{
		this.position.x = INI_X + viewX;

		this.bounds.lowerLeft.set(this.position).sub(this.bounds.width / 2f, this.bounds.height / 2f);
	}
}
