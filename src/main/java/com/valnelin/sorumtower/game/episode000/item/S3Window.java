/*
 * Wide sprite handed to MovableObject with its end y equal to its start y. Only x differs, 265
 * versus 215, with a two-second MOVING_TIME.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.sorumtower.game.items.MovableObject;

public class S3Window extends MovableObject {
	public static final float INI_X = 265f;
	public static final float INI_Y = 400f;
	public static final float WIDTH = 530f;
	public static final float HEIGHT = 884f;

	private static final float END_X = 215f;
	private static final float MOVING_TIME = 2f;
	
	public S3Window() {
		super(INI_X, INI_Y, WIDTH, HEIGHT, END_X, INI_Y, MOVING_TIME);
	}
}
