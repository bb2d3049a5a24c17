/*
 * Control box button, 127 by 124 and centred at (657.5, 321), with all behaviour from
 * ButtonObject.
 */
package com.valnelin.sorumtower.game.items;

public class ControlBox extends ButtonObject {
	public static final float INI_X = 657.5f;
	public static final float INI_Y = 321.0f;
	public static final float WIDTH = 127;
	public static final float HEIGHT = 124;

	public ControlBox() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
}
