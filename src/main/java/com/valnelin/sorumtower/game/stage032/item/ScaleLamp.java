/*
 * Defines a static 64 by 44 object at (440, 664) that only fixes its position and size.
 */
package com.valnelin.sorumtower.game.stage032.item;

import com.valnelin.framework.GameObject;

public class ScaleLamp extends GameObject {
	public static final float INI_X = 440;
	public static final float INI_Y = 664;
	public static final float WIDTH = 64;
	public static final float HEIGHT = 44;

	public ScaleLamp()
	{
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
