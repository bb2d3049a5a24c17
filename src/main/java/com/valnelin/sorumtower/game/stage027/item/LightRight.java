package com.valnelin.sorumtower.game.stage027.item;

/**
 * Right light: same size and y as LightLeft, placed at x 730.
 */
public class LightRight extends LightObject {
	// width : 142, height : 218
	// position_x : 730, position_y : 637

	public static final float INI_X = 730;
	public static final float INI_Y = 637;
	public static final float WIDTH = 142;
	public static final float HEIGHT = 218;

	public LightRight() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
