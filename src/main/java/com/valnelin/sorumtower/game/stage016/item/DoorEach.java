/*
 * Builds one of two fixed objects chosen by index 0 or 1, taking its center and width from
 * parallel arrays; both share one height, and the index is kept.
 */
package com.valnelin.sorumtower.game.stage016.item;

import com.valnelin.framework.GameObject;

public class DoorEach extends GameObject{
	public static final float[] INI_X = {389.5f, 516f};
	public static final float[] INI_Y = {386.5f, 386.5f};
	public static final float[] WIDTH = {113, 140};
	public static final float HEIGHT = 503;
	
	private int index;
	
	public DoorEach(int index) {
		super(INI_X[index], INI_Y[index], WIDTH[index], HEIGHT);
		this.index = index;		
	}
	
	public int getIndex(){
		return index;		
	}
	
}
