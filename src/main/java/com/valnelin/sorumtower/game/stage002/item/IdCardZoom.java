/*
 * An enlarged card overlay that show and hide switch on and off. While it is visible, any touch-up
 * closes it wherever the touch lands, and update keeps it centred on the passed view x.
 */
package com.valnelin.sorumtower.game.stage002.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.Vector2;

public class IdCardZoom extends GameObject {
	public static final float INI_X = 0.0f;
	public static final float INI_Y = 400.0f;
	public static final float WIDTH = 480.0f;
	public static final float HEIGHT = 280.0f;
	
	private boolean visible = false;
	
	public IdCardZoom() {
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
		
		if (visible) {
			switch (type) {
				case Input.TouchEvent.TOUCH_UP:
					visible = false;
					break;
			}
		}
		
		return result;
	}
	
	public void update(float view_x) {
		// INI_X is 0, so the overlay's x equals view_x and its 480 by 280 bounds stay centred on
		// the view.
		position.x = INI_X + view_x;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
}
