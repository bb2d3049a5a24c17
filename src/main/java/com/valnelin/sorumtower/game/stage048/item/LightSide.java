/*
 * A fixed 576 by 111 rectangle centred at (412, 744.5); it holds only position and bounds and
 * reacts to no input.
 */
package com.valnelin.sorumtower.game.stage048.item;

import com.valnelin.framework.GameObject;

/**
 * 빛이 새는 부분
 * 
 */
public class LightSide extends GameObject {

	public static final float WIDTH = 576;
	public static final float HEIGHT = 111;

	public static final float INI_X = 400 + 12;
	public static final float INI_Y = 400 + 344.5F;

	public LightSide() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
