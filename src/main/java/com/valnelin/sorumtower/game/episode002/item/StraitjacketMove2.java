/*
 * Second run-closer phase, drawn larger at 277x417 and centered at (386.5, 350.5); hide() clears
 * its started flag.
 */
package com.valnelin.sorumtower.game.episode002.item;

import com.valnelin.sorumtower.game.items.AnimationObject;

public class StraitjacketMove2 extends AnimationObject {
	public static final float WIDTH = 277;
	public static final float HEIGHT = 417;
	public static final float INI_X = 386.5f;
	public static final float INI_Y = 350.5f;
	
	public StraitjacketMove2(float runningTime) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, runningTime);
	}
	
	public void hide() {
		started = false;
	}
}
