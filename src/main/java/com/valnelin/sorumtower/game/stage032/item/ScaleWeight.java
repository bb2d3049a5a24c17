/*
 * Places a 46 by 46 object whose height follows a stored weight, which getY maps linearly above
 * INI_Y.
 */
package com.valnelin.sorumtower.game.stage032.item;

import com.valnelin.framework.GameObject;

public class ScaleWeight extends GameObject {
	public static final float INI_X = 439;
	public static final float INI_Y = 229;
	public static final float WIDTH = 46;
	public static final float HEIGHT = 46;
	public static final float RULER = 0.96f;
	public static final int MAX_WEIGHT = 400;

	private int weight = 0;
	
	public ScaleWeight()
	{
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public void setWeight(int w)
	{
		weight = w;
	}

	public float getY()
	{
		// Weights above MAX_WEIGHT are capped at 400; CORRECT_WEIGHT 370 gives 229 + 355.2 =
		// 584.2, the height of ScaleIndex.
		return INI_Y + (weight > MAX_WEIGHT ? MAX_WEIGHT : weight ) * RULER;
	}
}
