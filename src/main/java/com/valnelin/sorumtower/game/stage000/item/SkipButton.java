/*
 * Skip button at a fixed spot; the box given to ButtonObject is 69 wide and three times HEIGHT, 66
 * units tall.
 */
package com.valnelin.sorumtower.game.stage000.item;

import com.valnelin.sorumtower.game.items.ButtonObject;

public class SkipButton extends ButtonObject {
	public static final float INI_X = 205f;
	public static final float INI_Y = 32f;

	public static final float WIDTH = 69f;
	public static final float HEIGHT = 22f;

	public SkipButton() {
		super(INI_X, INI_Y, WIDTH, HEIGHT * 3f);
	}
}
