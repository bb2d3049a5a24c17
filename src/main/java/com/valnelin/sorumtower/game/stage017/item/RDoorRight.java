/*
 * Gives the inherited door type a fixed start point and an end x to the left of INI_X.
 */
package com.valnelin.sorumtower.game.stage017.item;

import com.valnelin.sorumtower.game.items.DoorRight;

public class RDoorRight extends DoorRight {
	public static final float INI_X=343.5f;
	public static final float INI_Y=430.5f;
	public static final float END_X=240.5f;
	
	
	public RDoorRight(){
		super(INI_X,INI_Y,END_X);
	}
}
