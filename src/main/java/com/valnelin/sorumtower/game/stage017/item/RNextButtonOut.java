/*
 * A 250 by 189 button at (400, 369.5). All of its behaviour comes from the inherited ButtonObject.
 */
package com.valnelin.sorumtower.game.stage017.item;

import com.valnelin.sorumtower.game.items.ButtonObject;

public class RNextButtonOut extends ButtonObject {
	public static final float WIDTH=250;
	public static final float HEIGHT=189;
	public static final float INI_X = 400;
	public static final float INI_Y = 369.5f;

	
	public RNextButtonOut() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
