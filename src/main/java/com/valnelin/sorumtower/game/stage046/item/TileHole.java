/*
 * Makes a fixed 404-unit square object centred at (396, 347), matching TileBG, with only a
 * position and bounds.
 */
package com.valnelin.sorumtower.game.stage046.item;

import com.valnelin.framework.GameObject;

public class TileHole extends GameObject
{
	public static final float WIDTH = 404;
	public static final float HEIGHT = 404;
	public static final float INI_X = 396;
	public static final float INI_Y = 347;
	
	public TileHole()
	{
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
