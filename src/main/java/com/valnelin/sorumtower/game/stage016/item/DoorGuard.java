/*
 * Builds one of two fixed objects chosen by index, and reports a horizontally shifted x for a
 * given step count.
 */
package com.valnelin.sorumtower.game.stage016.item;

import com.valnelin.framework.GameObject;

public class DoorGuard extends GameObject{
	public final static float[] INI_X = {385, 522};
	public final static float[] INI_Y = {469, 463.5f};
	public final static float[] WIDTH = {136, 174};
	public final static float[] HEIGHT = {124, 125};
	
	private final static float[][] SPACE = {{0, -20f, -39f, -58f, -77f}, {0, 7f, 39f, 70f, 96f}};
	
	private int index;	
	
	public DoorGuard(int index) {
		super(INI_X[index], INI_Y[index], WIDTH[index], HEIGHT[index]);		
		this.index = index;
	}
	
	public int getIndex(){
		return index;
	}
	
	public float getX(int step){
		// Steps above 4 use the last offset, e.g. index 1 at step 3 gives 522 + 70 = 592, and step
		// 9 gives 522 + 96 = 618.
		return INI_X[index] + SPACE[index][Math.min(step, 4)];
	}
	
}
