/*
 * Full-screen animation sprite, 800 by 800 and centred at (240, 400), whose running time comes
 * from the caller. Its hide pauses it by clearing started, without resetting stateTime.
 */
package com.valnelin.sorumtower.game.episode006.item;

import com.valnelin.sorumtower.game.items.AnimationObject;

public class CleaningManAttack extends AnimationObject {
	public static final float INI_X = 240.0f;
	public static final float INI_Y = 400.0f;
	public static final float WIDTH = 800.0f;
	public static final float HEIGHT = 800.0f;
	
	public CleaningManAttack(float runningTime) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, runningTime);
	}
	
	public void hide() {
		started = false;
	}
}
