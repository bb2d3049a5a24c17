/*
 * One of two eyelids, chosen by index, handed to MovableObject with a per-index start y, a
 * per-index end y, a fixed x and a one-second MOVING_TIME.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.sorumtower.game.items.MovableObject;

public class S1Eyelid extends MovableObject {
	public static final float INI_X = 240f;
	public static final float INI_Y[] = {474f, 351f};
	public static final float WIDTH = 480f;
	public static final float HEIGHT = 800f;
	
	private static final float END_X = 240f;
	private static final float END_Y[] = {852f, -35f};
	private static final float MOVING_TIME = 1f;

	private int index;
	
	/**
	 * Index must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public S1Eyelid(int index) {
		super(INI_X, INI_Y[index], WIDTH, HEIGHT, END_X, END_Y[index], MOVING_TIME);
		
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
}
