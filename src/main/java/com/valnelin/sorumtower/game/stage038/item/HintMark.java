/*
 * Places a fixed 93 by 26 object centred at (636.5, 294) with no state beyond the position and
 * bounds it inherits.
 */
package com.valnelin.sorumtower.game.stage038.item;

import com.valnelin.framework.GameObject;

public class HintMark extends GameObject {

	public static final float INI_X = 636.5F, INI_Y = 294.0F;
	public static final float WIDTH = 93, HEIGHT = 26;
	
	public HintMark() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
