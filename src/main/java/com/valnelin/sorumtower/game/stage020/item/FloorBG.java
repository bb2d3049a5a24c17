/*
 * A full-screen 800 by 800 floor background centred at (400, 400), covering 0 to 800 on both axes.
 */
package com.valnelin.sorumtower.game.stage020.item;

import com.valnelin.framework.GameObject;

public class FloorBG extends GameObject {

	public static final float WIDTH = 800f;
	public static final float HEIGHT = 800f;

	public static final float INI_X = 400;
	public static final float INI_Y = 400;

	public FloorBG() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
