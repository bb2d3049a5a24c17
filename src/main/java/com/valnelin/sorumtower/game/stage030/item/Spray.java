/*
 * Places one of two spray animations, taking its position from the parallel INI_X and INI_Y arrays
 * by index, so index must be 0 or 1. hide clears the inherited started flag.
 */
package com.valnelin.sorumtower.game.stage030.item;

import com.valnelin.sorumtower.game.items.AnimationObject;

public class Spray extends AnimationObject {
	public static final float WIDTH = 487;
	public static final float HEIGHT = 424;
	
	public static final float INI_X[] = { 220.5f, 636.5f };
	public static final float INI_Y[] = { 516, 538 };
	
	private int index;

	public Spray(float render_time, int index) {
		super(INI_X[index], INI_Y[index], WIDTH, HEIGHT, render_time);
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void hide() {
		started = false;
	}
}
