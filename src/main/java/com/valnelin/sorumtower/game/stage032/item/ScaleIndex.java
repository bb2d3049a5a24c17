/*
 * Defines a fixed 11 by 16 object at (453.5, 584.19995) that also holds the constant
 * CORRECT_WEIGHT of 370.
 */
package com.valnelin.sorumtower.game.stage032.item;

import com.valnelin.framework.GameObject;

public class ScaleIndex extends GameObject {
	public static final float INI_X = 453.5f;
	public static final float INI_Y = 584.19995f;
	public static final float WIDTH = 11;
	public static final float HEIGHT = 16;
	public static final int CORRECT_WEIGHT = 370;
	
	public ScaleIndex()
	{
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
