/*
 * Places a LightObject at a fixed spot and size, so it inherits the tap toggle of its index.
 */
package com.valnelin.sorumtower.game.stage027.item;

public class LightLeft extends LightObject {
	// width : 142, height : 218
	// position_x : 130, position_y : 637

	public static final float INI_X = 130;
	public static final float INI_Y = 637;
	public static final float WIDTH = 142;
	public static final float HEIGHT = 218;

	public LightLeft() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
