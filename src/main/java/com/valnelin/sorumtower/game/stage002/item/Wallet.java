/*
 * A fixed-position wallet button sized 79 by 42, with no behaviour beyond what ButtonObject
 * provides.
 */
package com.valnelin.sorumtower.game.stage002.item;

import com.valnelin.sorumtower.game.items.ButtonObject;

public class Wallet extends ButtonObject {
	public static final float INI_X = 298.5f;
	public static final float INI_Y = 128.0f;
	public static final float WIDTH = 79.0f;
	public static final float HEIGHT = 42.0f;

	public Wallet() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
