/*
 * Static 619x115 rectangle at (416.5, 742.5) with no input handling or state of its own.
 */
package com.valnelin.sorumtower.game.stage022.item;

import com.valnelin.framework.GameObject;

public class LightSide extends GameObject {
    public static final float INI_X = 416.5f;
	public static final float INI_Y = 742.5f;
	public static final float WIDTH = 619f;
	public static final float HEIGHT = 115f;

	public LightSide() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
