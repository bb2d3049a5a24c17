/*
 * Defines a skip button as a fixed rectangle at 434,32, passing ButtonObject a height of twice
 * HEIGHT (44).
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.sorumtower.game.items.ButtonObject;

public class SkipButton extends ButtonObject {
	public static final float INI_X = 434;
	public static final float INI_Y = 32;
	public static final float WIDTH = 69;
	public static final float HEIGHT = 22;
	
	public SkipButton() {
		super(INI_X, INI_Y, WIDTH, HEIGHT*2);
	}
}
