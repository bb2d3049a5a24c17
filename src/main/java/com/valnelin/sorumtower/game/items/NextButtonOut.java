/*
 * Fixed-size button at a constant position, passing its 250 by 189 size to ButtonObject.
 */
package com.valnelin.sorumtower.game.items;

public class NextButtonOut extends ButtonObject {

	public static final float INI_X = 400.0f;
	public static final float INI_Y = 369.5f;
	
	public NextButtonOut() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public static final float WIDTH = 250.0f;
	public static final float HEIGHT = 189.0f;
	
}
