/*
 * A plain 800 by 800 square centered at (400, 400), with no behaviour of its own.
 */
package com.valnelin.sorumtower.game.stage040.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {
	public static final float INI_X = 400;
	public static final float INI_Y = 400;
	public static final float WIDTH = 800;
	public static final float HEIGHT = 800;
	
	public Hint() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
