/*
 * A fixed button whose click handling comes from ButtonObject; this class only sets its position
 * and size.
 */
package com.valnelin.sorumtower.game.stage001.item;

import com.valnelin.sorumtower.game.items.ButtonObject;

public class UpDownButton extends ButtonObject {
	
	public static final float INI_X = 606.5f;
	public static final float INI_Y = 394f;
	public static final float WIDTH = 41f;
	public static final float HEIGHT = 92f;

	public UpDownButton() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
}
