/*
 * A Light at (529, 520) made visible on construction, so its timer starts with the first update.
 */
package com.valnelin.sorumtower.game.stage026.item;

public class RedLight extends Light {

	public static final float INI_X = 529.0f;
	public static final float INI_Y = 520.0f;

	public RedLight() {
		super(INI_X, INI_Y);

		this.show();
	}

}
