/*
 * Fixed rectangle holding an integer region, starting at 0, that callers set and read; the object
 * itself never changes that value or moves.
 */
package com.valnelin.sorumtower.game.stage040.item;

import com.valnelin.framework.GameObject;

public class IndexBlood extends GameObject {
	public static final float INI_X = 646.5f;
	public static final float INI_Y = 339;
	public static final float WIDTH = 65;
	public static final float HEIGHT = 32;
			
	private int region = 0;
	
	public IndexBlood() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public int getRegion() {
		return region;
	}
	
	public void setRegion(int region) {
		this.region = region;
	}
}
