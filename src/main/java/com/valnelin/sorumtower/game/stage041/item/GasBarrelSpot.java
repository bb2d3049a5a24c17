/*
 * Target place for the gas barrel, which starts out hidden until the barrel is put there.
 */
package com.valnelin.sorumtower.game.stage041.item;

public class GasBarrelSpot extends GasBarrel {
	
	public static final float INI_X = 639.5f;
	public static final float INI_Y = 311.5f;
	
	public GasBarrelSpot() {
		super(INI_X, INI_Y, false);
	}
}
