/*
 * Holds the spin shared by all pieces of one kind. TURN_TIME and DIR are indexed by kind, so kinds
 * 0 and 1 get DIR values 1 and -1, and rotation starts at construction.
 */
package com.valnelin.sorumtower.game.stage007.item;

import com.valnelin.sorumtower.game.items.RotateObject;

public class PieceGear extends RotateObject {
	public static final float WIDTH = 82f;
	public static final float HEIGHT = 82f;
	
	public static final float TURN_TIME[] = {10F, 10F};
	
	public static final int DIR[] = {1, -1};
	
	private int index;
	
	public PieceGear(int index) {
		// An index other than 0 or 1 throws on the array lookup.
		super(0f, 0f, 0f, 0f, TURN_TIME[index], DIR[index]);
		this.index = index;
		this.rotate();
	}
	public int getIndex() {
		return index;
	}

}
