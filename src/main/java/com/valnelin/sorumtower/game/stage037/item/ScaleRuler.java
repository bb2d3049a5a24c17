/*
 * Holds a fixed-size scene object at a constant position that starts visible and can only be
 * hidden, with nothing in this class to show it again.
 */
package com.valnelin.sorumtower.game.stage037.item;

import com.valnelin.framework.GameObject;

public class ScaleRuler extends GameObject {
	public static final float	WIDTH	= 121;
	public static final float	HEIGHT	= 254;
	public static final float	INI_X	= 401.5f;
	public static final float	INI_Y	= 673;
	
	private boolean visible;
	
	public ScaleRuler() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		visible = true;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void hide() {
		visible = false;
	}
	

}
