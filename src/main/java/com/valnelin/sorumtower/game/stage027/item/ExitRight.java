/*
 * Places a LightObject at a fixed spot and size, so it inherits the tap toggle of its index.
 */
package com.valnelin.sorumtower.game.stage027.item;

public class ExitRight extends LightObject {
	// width : 96, height : 70
	// position_x : 662, position_y : 213
	public static final float INI_X = 662;
	public static final float INI_Y = 213;
	public static final float WIDTH = 96;
	public static final float HEIGHT = 70;

	public ExitRight() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
