/*
 * Sprite object of 371 by 125 at (215.5, 396.5); the screen shifts its drawn x by the left door's
 * distance.
 */
package com.valnelin.sorumtower.game.stage007.item;

import com.valnelin.framework.GameObject;

public class DoorGuardLeft extends GameObject {
	public static final float WIDTH = 371f;
	public static final float HEIGHT = 125f;
	public static final float INI_X = 215.5f;
	public static final float INI_Y = 396.5f;
	
	public DoorGuardLeft() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}	
}
