/*
 * Fixed-size sprite handed to MovableObject with start (416.5, 92), end (329.5, 394) and a
 * two-second MOVING_TIME; it has no state of its own.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.sorumtower.game.items.MovableObject;

public class S1Hand extends MovableObject {
	public static final float INI_X = 416.5f;
	public static final float INI_Y = 92f;
	public static final float WIDTH = 313f;
	public static final float HEIGHT = 372f;

	private static final float END_X = 329.5f;
	private static final float END_Y = 394f;
	private static final float MOVING_TIME = 2f;
	
	public S1Hand() {
		super(INI_X, INI_Y, WIDTH, HEIGHT, END_X, END_Y, MOVING_TIME);
	}
}
