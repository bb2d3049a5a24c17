/*
 * Defines a fixed 213 by 137 touch area at (204.5, 78.5). click reports true only for a TOUCH_UP
 * whose point lies inside its bounds, and false for every other event type.
 */
package com.valnelin.sorumtower.game.stage032.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ItemsStack extends GameObject {

	public static final float INI_X = 204.5f;
	public static final float INI_Y = 78.5f;
	public static final float WIDTH = 213;
	public static final float HEIGHT = 137;

	public ItemsStack()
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
