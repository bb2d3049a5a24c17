/*
 * A 41 by 92 button at (195.5, 384). All of its behaviour comes from the inherited ButtonObject.
 */
package com.valnelin.sorumtower.game.stage017.item;

import com.valnelin.sorumtower.game.items.ButtonObject;

public class RUpDownButton extends ButtonObject {
	public static final float WIDTH=41;
	public static final float HEIGHT=92;
	public static final float INI_X = 195.5f;
	public static final float INI_Y = 384f;
	
	public RUpDownButton() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
