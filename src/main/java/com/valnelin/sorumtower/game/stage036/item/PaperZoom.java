/*
 * A hidden 259×298 overlay: show() reveals it, and any TOUCH_UP while it is visible hides it again
 * wherever the touch lands, since click never tests bounds. update(view_x) puts its x at the view
 * offset while y stays 400, then rebuilds the lower-left of bounds from that center. The caller
 * must call update each frame for the overlay to follow the view.
 */
package com.valnelin.sorumtower.game.stage036.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.Vector2;

public class PaperZoom extends GameObject {
	public static final float INI_X = 0;
	public static final float INI_Y = 400;
	public static final float WIDTH = 259;
	public static final float HEIGHT = 298;
	
	private boolean visible;
	
	public PaperZoom() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        this.visible = false;
	}
	
	public void show() {
		this.visible = true;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public boolean click(int type, Vector2 touchPoint) {
		boolean res = false;
		
		if (this.visible) {		
			switch (type)
			{
			    case Input.TouchEvent.TOUCH_UP:
		   	        this.visible = false;
				    break;
			}
		}
		
		return res;
	}
	
	public void update(float view_x) {
		position.x = INI_X + view_x;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
}
