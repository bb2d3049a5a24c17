/*
 * Full-size backdrop carrying an index that starts at 0 and changes only through setIndex; the
 * class does nothing else with it.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.framework.GameObject;

public class S2BG extends GameObject {
	public static final float INI_X = 240f;
	public static final float INI_Y = 400f;
	public static final float WIDTH = 480f;
	public static final float HEIGHT = 800f;
	
	private int index;
	
	public S2BG() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		
		index = 0;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
}
