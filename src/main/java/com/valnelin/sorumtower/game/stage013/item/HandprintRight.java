/*
 * Gives the right handprint a fixed size and starting spot, passed unchanged to the shared
 * handprint constructor.
 */
package com.valnelin.sorumtower.game.stage013.item;

public class HandprintRight extends HandprintObject {

	public static final float WIDTH = 116;
	public static final float HEIGHT = 119;
	public static final float INI_X = 600;
	public static final float INI_Y = 422.5f;

	public HandprintRight() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
