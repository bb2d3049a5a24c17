/*
 * Door animation, 374 by 232 and centred at (402, 684), timed by AnimationObject for the given
 * running time.
 */
package com.valnelin.sorumtower.game.items;

public class DoorBottomAnimation extends AnimationObject {
	public static final float INI_X = 402.0f;
	public static final float INI_Y = 684.0f;
	public static final float WIDTH = 374.0f;
	public static final float HEIGHT = 232.0f;
	
	public DoorBottomAnimation(float runningTime) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, runningTime);
	}

}
