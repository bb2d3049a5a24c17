/*
 * Defines a static 54 by 484 object at (448, 390) that only fixes its position and size.
 */
package com.valnelin.sorumtower.game.stage032.item;

import com.valnelin.framework.GameObject;

public class ScaleRuler extends GameObject {
	public static final float INI_X = 448;
	public static final float INI_Y = 390;
	public static final float WIDTH = 54;
	public static final float HEIGHT = 484;
	
	public ScaleRuler()
	{
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
