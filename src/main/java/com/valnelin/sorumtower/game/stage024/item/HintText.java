/*
 * Tracks which of two hint texts is shown. The region starts at 0, next sets it to 1 for good, and
 * the screen uses it as an index into the text regions.
 */
package com.valnelin.sorumtower.game.stage024.item;

import com.valnelin.framework.GameObject;

public class HintText extends GameObject {
	public static final float WIDTH = 82;
	public static final float HEIGHT = 19;
	public static final float INI_X = 450;
	public static final float INI_Y = 664.5f;
	
	private int region = 0;		
	
	public HintText() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void next() {
		region = 1;
	}
	
	public int getRegion() {
		return region;
	}
}
