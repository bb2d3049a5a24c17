/*
 * Decorative rotating gear whose index, 0 to 3, selects its position, size, turn time and
 * direction from the parallel tables. The screen draws it at its current angle and starts it
 * turning on clear.
 */
package com.valnelin.sorumtower.game.stage034.item;

import com.valnelin.sorumtower.game.items.RotateObject;

public class RotateGear extends RotateObject {
	public static final float[] INI_X = {306.5f, 431.5f, 459.5f, 620};
	public static final float[] INI_Y = {631.5f, 650.5f, 641.5f, 660.5f};
    public static final float[] WIDTH  = {57, 57, 41, 46};
    public static final float[] HEIGHT = {55, 55, 39, 45};
    public static final float[] TURN_TIME = {7.5f, 10, 5, 8.5f};
    public static final int[] DIR = {1, -1, 1, -1};
    
    private int index;
    
	public RotateGear(int index) {
		super(INI_X[index], INI_Y[index], WIDTH[index], HEIGHT[index], TURN_TIME[index], DIR[index]);
		this.index = index;
	}

    public int getIndex() {
		return index;
	}
}
