/*
 * A fixed 280 by 31 object that also holds one integer item, which starts at -1 and changes only
 * through setItem.
 */
package com.valnelin.sorumtower.game.stage039.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {
	public static final float WIDTH = 280f;
	public static final float HEIGHT = 31f;
	public static final float INI_X = 394f;
	public static final float INI_Y = 675.5f;
	
	
	private int item = -1;
	
	public Hint() {
		super(INI_X,INI_Y,WIDTH,HEIGHT);
	}
	
	public int getItem() {
		return item;
	}
	
	public void setItem(int item) {
		this.item = item;
	}	
}
