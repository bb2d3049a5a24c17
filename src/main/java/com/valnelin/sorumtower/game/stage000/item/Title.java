/*
 * Fixed title sprite object at x 0, y 653, sized 306 by 64 units; it adds no behaviour.
 */
package com.valnelin.sorumtower.game.stage000.item;

import com.valnelin.framework.GameObject;

public class Title extends GameObject {

	public static final float INI_X = 0f;
	public static final float INI_Y = 653f;

	public static final float WIDTH = 306f;
	public static final float HEIGHT = 64f;

	public Title() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
