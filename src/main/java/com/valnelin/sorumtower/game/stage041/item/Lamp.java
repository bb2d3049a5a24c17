/*
 * Status lamp whose image index is 0 until complete() is called and 1 afterwards; nothing sets it
 * back.
 */
package com.valnelin.sorumtower.game.stage041.item;

import com.valnelin.framework.GameObject;

public class Lamp extends GameObject {
	public static final float INI_X=189.5f;
	public static final float INI_Y=487.5f;
	public static final float WIDTH=77f;
	public static final float HEIGHT=77f;
	
	private boolean right=false;
	
	public Lamp() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public int getRegion() {
		return (right)?1:0;
	}
	public boolean isRight() {
		return right;
	}
	public void complete() {
		right=true;
	}
}
