/*
 * Holds a small scene object at a fixed position and size that starts shown. hide turns it off for
 * good, because nothing in this class shows it again.
 */
package com.valnelin.sorumtower.game.stage037.item;

import com.valnelin.framework.GameObject;

public class Paper extends GameObject {
	public static final float	WIDTH	= 50;	
	public static final float	HEIGHT  = 47;	
	public static final float	INI_X	= 412;	
	public static final float	INI_Y	= 118.5f;		
	
	private boolean visible = true;
	
	public Paper() {
	    super(INI_X, INI_Y, WIDTH, HEIGHT);
    }
	
	public boolean isVisible() {
		return visible;
	}
	
	public void hide() {
		visible = false;
	}
	
}
