/*
 * A stage object fixed at one rectangle that starts visible and can only be hidden; nothing here
 * makes it visible again.
 */
package com.valnelin.sorumtower.game.stage031.item;

import com.valnelin.framework.GameObject;

public class Hint extends GameObject {
	public static final float WIDTH = 278;
	public static final float HEIGHT = 31;
	public static final float INI_X = 395;
	public static final float INI_Y = 676.5f;

	private boolean visible = true;
	
	public Hint() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void hide(){
		this.visible = false;
	}
	
	public boolean isVisible(){
		return visible;
	}
	
}
