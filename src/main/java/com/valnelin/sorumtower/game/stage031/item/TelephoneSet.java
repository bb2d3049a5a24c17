/*
 * A stage object fixed at one rectangle that starts visible and can be hidden; no method here
 * shows it again.
 */
package com.valnelin.sorumtower.game.stage031.item;

import com.valnelin.framework.GameObject;

public class TelephoneSet extends GameObject {
	public static final float WIDTH = 152;
	public static final float HEIGHT = 165;
	public static final float INI_X = 132;
	public static final float INI_Y = 498.5f;

	private boolean visible = true;
	
	public TelephoneSet() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void hide(){
		this.visible = false;
	}
	
	public boolean isVisible(){
		return visible;
	}
	
}
