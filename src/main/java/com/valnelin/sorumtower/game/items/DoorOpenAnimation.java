/*
 * Door opening animation, 253 by 503 and centred at (459.5, 386.5), timed by AnimationObject for
 * the given running time.
 */
package com.valnelin.sorumtower.game.items;

public class DoorOpenAnimation extends AnimationObject {
	public static final float INI_X = 459.5f;
	public static final float INI_Y = 386.5f;
	public static final float WIDTH = 253.0f;
	public static final float HEIGHT = 503.0f;
	
	public DoorOpenAnimation(float runningTime) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, runningTime);
	}

}
