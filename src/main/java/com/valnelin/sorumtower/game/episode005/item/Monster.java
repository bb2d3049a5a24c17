/*
 * The first tap target: a visible 800 by 800 object that hides itself on the first touch-up inside
 * its bounds and reports that tap once.
 */
package com.valnelin.sorumtower.game.episode005.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Monster extends GameObject{
	public static final float INI_X = 400;
	public static final float INI_Y = 400;
	public static final float WIDTH = 800;
	public static final float HEIGHT = 800;
	
	private boolean visible = true;
	
	public Monster() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void hide() {
		this.visible = false;
	}
	
	public boolean isVisible() {
		return this.visible;
	}
	
	/**
	 * Returns true only for a touch-up inside the bounds while visible. It then clears visible, so
	 * any later tap returns false.
	 */
	public boolean click(int event_type, Vector2 touchPoint) {
		boolean ret = false;
		
		if(visible) {
			switch (event_type) {
			case TouchEvent.TOUCH_UP: // touch up
				if(OverlapTester.pointInRectangle(this.bounds, touchPoint)) {
					visible = false;
					ret = true;
				}
				break;
				
			default:
				break;
			}
		}
		
		return ret;
	}
}
