/*
 * A tappable mirror whose size and center come from the tables at its index, which must be 0, 1 or
 * 2. Index 1 gives a 120 by 179 mirror centered at (260, 496.5).
 */
package com.valnelin.sorumtower.game.stage042.item;

import com.valnelin.sorumtower.game.items.ButtonObject;

public class Mirror extends ButtonObject {
	public static final float[]	WIDTH		= { 210, 120, 70 };
	public static final float[]	HEIGHT		= { 394, 179, 543 };
	public static final float[]	INI_X		= { 105, 260, 763 };
	public static final float[]	INI_Y		= { 431, 496.5f, 379.5f };

	private int				index;

	public Mirror(int index) {
		super(INI_X[index], INI_Y[index], WIDTH[index], HEIGHT[index]);
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
