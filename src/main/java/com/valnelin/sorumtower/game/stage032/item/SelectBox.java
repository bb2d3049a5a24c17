/*
 * Provides a 426 by 548 panel whose visibility is a flag set by show and hide, and whose x follows
 * the view offset each frame.
 */
package com.valnelin.sorumtower.game.stage032.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class SelectBox extends GameObject {
	public static final float INI_X = 0;
	public static final float INI_Y = 400;
	public static final float WIDTH = 426;
	public static final float HEIGHT = 548;
	
	private boolean visible = false;
	
	public SelectBox()
	{
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public void show()
	{
		visible = true;
	}

	public void hide()
	{
		visible = false;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public boolean click(int type, Vector2 touchPoint)
	{
		boolean result = false;
		
		// While hidden, every event is ignored; while visible, a TOUCH_UP outside the panel hides
		// it, and one inside keeps it open.
		if ( visible )
		switch ( type )
		{
		case Input.TouchEvent.TOUCH_UP:
			if ( !OverlapTester.pointInRectangle(bounds, touchPoint) )
				visible = false;
			break;
		}
		
		return result;
	}

	public void update(float viewX)
	{
		this.position.x = INI_X + viewX;
		// The bounds' lower-left corner is moved to position minus half the size so hit tests
		// follow the panel; with viewX 100 the bounds start at x = -113.
		this.bounds.lowerLeft.set(this.position).sub(this.bounds.width / 2,
				this.bounds.height / 2);
	}
}
