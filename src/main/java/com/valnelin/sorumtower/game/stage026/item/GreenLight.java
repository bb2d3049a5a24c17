/*
 * A Light fixed at (529, 520) that starts hidden and uses Light's timing.
 */
package com.valnelin.sorumtower.game.stage026.item;

public class GreenLight extends Light {
	
	public static final float INI_X = 529.0f;
	public static final float INI_Y = 520.0f;

	public GreenLight() {
		super(INI_X, INI_Y);
	}

}
