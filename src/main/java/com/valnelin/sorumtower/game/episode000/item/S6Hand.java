/*
 * One of two hands, picked by index 0 or 1, with a getX that spreads the pair apart from their
 * start x.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.framework.GameObject;

public class S6Hand extends GameObject {
	public static final float INI_X[] = {173f, 306f};
	public static final float INI_Y[] = {392.5f, 330.5f};
	public static final float WIDTH = 278f;
	public static final float HEIGHT = 333f;
	public static final float OPEN_SIZE = 20f;
	
	private int index;
	
	public S6Hand(int index) {
		super(INI_X[index], INI_Y[index], WIDTH, HEIGHT);
		
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
	
	public float getX(float add_x) {
		// Index 0 subtracts add_x and index 1 adds it: add_x 10 gives 163 and 316.
		float x = INI_X[index];
		
		if(index > 0) x += add_x;
		else x -= add_x;
		
		return x;
	}	
}
