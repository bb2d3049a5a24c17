/*
 * First run-closer phase, placed and sized exactly like the standby figure so the switch keeps the
 * figure in place; hide() clears its started flag.
 */
package com.valnelin.sorumtower.game.episode002.item;

import com.valnelin.sorumtower.game.items.AnimationObject;

public class StraitjacketMove1 extends AnimationObject {
	public static final float WIDTH = 103;
	public static final float HEIGHT = 110;
	public static final float INI_X = 427.5f;
	public static final float INI_Y = 296;
	
	public StraitjacketMove1(float runningTime) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, runningTime);
	}
	
	public void hide() {
		started = false;
	}
}
