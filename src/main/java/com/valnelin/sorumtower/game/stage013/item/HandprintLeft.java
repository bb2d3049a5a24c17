/*
 * Gives the left handprint a fixed size and starting spot, and passes them to the shared handprint
 * constructor.
 */
package com.valnelin.sorumtower.game.stage013.item;

public class HandprintLeft extends HandprintObject {

	public static final float WIDTH = 109;
	public static final float HEIGHT = 118;
	public static final float INI_X = 177.5f;
	public static final float INI_Y = 400;
	
	public HandprintLeft() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
