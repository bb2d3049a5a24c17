/*
 * A keypad frame placed at fixed coordinates that starts visible, and hide() clears the flag for
 * good, because nothing here sets it back to true.
 */
package com.valnelin.sorumtower.game.stage045.item;

import com.valnelin.framework.GameObject;

// 키보드
public class NumFrame extends GameObject {
	public static final float INI_X = 395;
	public static final float INI_Y = 399;
	public static final float WIDTH = 260;
	public static final float HEIGHT = 262;
	
	private boolean visible;
	
	public NumFrame() {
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
