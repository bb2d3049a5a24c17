/*
 * Fixed 155 by 63 button at a constant position, mirrored across x = 0 from ReturnButton.
 */
package com.valnelin.sorumtower.game.items;

public class RetryButton extends ButtonObject {

	public static final float INI_X = 109.5f;
	public static final float INI_Y = 250.5f;
	
	public RetryButton() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public static final float WIDTH = 155.0f;
	public static final float HEIGHT = 63.0f;
	
}
