/*
 * Provides a full-height overlay that starts hidden, opens through show and closes on the first
 * touch release it gets while open. update keeps its x tied to the camera, so it stays at the same
 * place on screen while the view pans.
 */
package com.valnelin.sorumtower.game.stage037.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.Vector2;

public class PaperZoom extends GameObject {
	public static final float	WIDTH	= 398;	
	public static final float	HEIGHT	= 520;	
	public static final float	INI_X	= 0;	
	public static final float	INI_Y	= 400;	
		
	private boolean visible = false;

	
	public PaperZoom() {
	    super(INI_X, INI_Y, WIDTH, HEIGHT);
    }
	
	public void show() {
		visible = true;
	}
	
	public void hide() {
		visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		// A hidden overlay ignores every touch. No bounds test is made, so a release anywhere
		// closes an open overlay.
		if(visible)
			switch(type) {
				case Input.TouchEvent.TOUCH_UP:
					visible = false;
					break;						
			}
		
		return result;
	}
	
	public void update(float camera_x) {
		this.position.x = INI_X + camera_x;
		// The bounds are rebuilt from the new centre so later touch tests match where the overlay
		// is drawn.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
}
