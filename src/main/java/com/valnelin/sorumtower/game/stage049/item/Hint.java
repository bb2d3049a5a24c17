/*
 * A fixed 278 by 28 object centred at (396, 676), with no state or input handling of its own.
 */
package com.valnelin.sorumtower.game.stage049.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {

	public static final float INI_X = 676.0f - 280.0f;
	public static final float INI_Y = 5.0f + 671.0f;
	public static final float WIDTH = 278.0f;
	public static final float HEIGHT = 28.0f;

	public Hint() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

}
