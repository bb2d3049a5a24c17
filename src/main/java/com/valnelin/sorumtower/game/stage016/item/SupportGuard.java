/*
 * Builds one of two 400 by 800 objects by index: index 0 is centered at x 200 and index 1 at x
 * 600, splitting the 800-wide range in halves.
 */
package com.valnelin.sorumtower.game.stage016.item;

import com.valnelin.framework.GameObject;

public class SupportGuard extends GameObject{
	public static final float[] INI_X = {200, 600};
	public static final float INI_Y = 400;
	public final static float WIDTH = 400;
	public final static float HEIGHT = 800;	
	
	private int index;	
	
	public SupportGuard(int index) {
		super(INI_X[index], INI_Y, WIDTH, HEIGHT);
		this.index = index;
	}
	
	public int getIndex(){
		return index;		
	}
	
}
