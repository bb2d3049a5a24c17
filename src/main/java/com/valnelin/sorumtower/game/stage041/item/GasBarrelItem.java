/*
 * Gas barrel that starts out visible at its fixed starting place.
 */
package com.valnelin.sorumtower.game.stage041.item;

public class GasBarrelItem extends GasBarrel {
	public static final float INI_X = 166.5f;
	public static final float INI_Y = 150.5f;
	
	public GasBarrelItem() {
		super(INI_X, INI_Y, true);
	}
}
