/*
 * A full 800×800 dark overlay centred at (400, 400) that starts visible and can only be hidden,
 * never shown again.
 */
package com.valnelin.sorumtower.game.stage004.item;

import com.valnelin.framework.GameObject;

public class DarkBG extends GameObject {
	
	public final static float INI_X = 400, INI_Y = 400;
	public final static float WIDTH = 800f, HEIGHT = 800f;
	
	private boolean visible;

	public DarkBG(){
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		visible =true;
	}
	
	public void hide(){
		visible = false;
	}
	
	public boolean isVisible(){
		return visible;
	}
}
