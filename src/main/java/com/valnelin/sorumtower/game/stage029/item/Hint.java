/*
 * A fixed 800 by 800 object centred at (400, 400), carrying nothing but its position and size.
 */
package com.valnelin.sorumtower.game.stage029.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {
	public static final float WIDTH = 300 + 500;
	public static final float HEIGHT = 300 + 500;
	public static final float INI_X = 400;
	public static final float INI_Y = 400;

	public Hint() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
