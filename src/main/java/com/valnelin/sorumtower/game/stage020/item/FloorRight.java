/*
 * An animated 453 by 155 floor piece centred at (520.5, 77.5), so it spans x 294 to 747 and y 0 to
 * 155.
 */
package com.valnelin.sorumtower.game.stage020.item;

import com.valnelin.sorumtower.game.items.AnimationObject;

public class FloorRight extends AnimationObject {
	public static final float WIDTH = 453f;
	public static final float HEIGHT = 155f;

	public static final float INI_X = 520.5f;
	public static final float INI_Y = 77.5f;

	public FloorRight(float runningTime) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, runningTime);
	}
}
