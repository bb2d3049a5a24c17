/*
 * A 279 by 38 hint strip centred at (448.5, 667), spanning x 309 to 588 and y 648 to 686.
 */
package com.valnelin.sorumtower.game.stage020.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {

	public static final float WIDTH = 279f;
	public static final float HEIGHT = 38f;

	public static final float INI_X = 448.5f;
	public static final float INI_Y = 667f;

	public Hint() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
