/*
 * Gives the inherited door type a fixed start point and an end x to the right of INI_X.
 */
package com.valnelin.sorumtower.game.stage017.item;

import com.valnelin.sorumtower.game.items.DoorLeft;

public class RDoorLeft extends DoorLeft {
	public static final float INI_X=459f;
	public static final float INI_Y=430f;
	public static final float END_X=565f;
	
	public RDoorLeft(){
		super(INI_X,INI_Y,END_X);
	}
}
