/*
 * A fixed game object placed at (438, 404.5) with a 458 by 557 size, set once in the constructor
 * and never changed here.
 */
package com.valnelin.sorumtower.game.stage026.item;

import com.valnelin.framework.GameObject;

public class FrameTiles extends GameObject {
	public static final float INI_X = 438.0f;
	public static final float INI_Y = 404.5f;
	public static final float WIDTH = 458.0f;
	public static final float HEIGHT = 557.0f;

	public FrameTiles() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
