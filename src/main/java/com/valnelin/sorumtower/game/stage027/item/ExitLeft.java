/*
 * Places a LightObject at a fixed spot and size, so it inherits the tap toggle of its index.
 */
package com.valnelin.sorumtower.game.stage027.item;

public class ExitLeft extends LightObject {
	// 왼쪽 출입구
	// width : 96, height : 70
	// position_x : 124, position_y : 213
	public static final float INI_X = 124;
	public static final float INI_Y = 213;
	public static final float WIDTH = 96;
	public static final float HEIGHT = 70;

	public ExitLeft() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
