/*
 * An animated 443 by 202 floor piece whose centre sits at half its size, so it spans x 0 to 443
 * and y 0 to 202.
 */
package com.valnelin.sorumtower.game.stage020.item;

import com.valnelin.sorumtower.game.items.AnimationObject;

public class FloorLeft extends AnimationObject {

	public static final float WIDTH = 443f;
	public static final float HEIGHT = 202f;

	public static final float INI_X = 221.5f;
	public static final float INI_Y = 101;

	public FloorLeft(float runningTime) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, runningTime);
	}
}
