/*
 * Sprite object of 371 by 125 at (583.5, 395.5); the screen shifts its drawn x by the right door's
 * distance.
 */
package com.valnelin.sorumtower.game.stage007.item;

import com.valnelin.framework.GameObject;

public class DoorGuardRight extends GameObject {
	public static final float WIDTH = 371f;
	public static final float HEIGHT = 125f;
	public static final float INI_X = 583.5f;
	public static final float INI_Y = 395.5f;
	
	public DoorGuardRight() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}	
}
