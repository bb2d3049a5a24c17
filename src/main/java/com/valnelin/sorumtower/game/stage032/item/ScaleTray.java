/*
 * Defines a fixed 213 by 137 touch area at (421.5, 154.5). click returns true only when a TOUCH_UP
 * lands inside its bounds, so press and drag events never count.
 */
package com.valnelin.sorumtower.game.stage032.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ScaleTray extends GameObject {

	public static final float INI_X = 421.5f;
	public static final float INI_Y = 154.5f;
	public static final float WIDTH = 213;
	public static final float HEIGHT = 137;

	public ScaleTray()
	{
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public boolean click(int type, Vector2 touchPoint)
	{
		boolean result = false;

		switch ( type )
		{
		case Input.TouchEvent.TOUCH_UP:
			if ( OverlapTester.pointInRectangle(bounds, touchPoint) )
				result = true;
			break;
		}
		
		return result;
	}
}
