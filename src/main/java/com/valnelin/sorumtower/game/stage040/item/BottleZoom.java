package com.valnelin.sorumtower.game.stage040.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class BottleZoom extends GameObject {
	public static final float INI_X = 0;
	public static final float INI_Y = 351.5f;
	public static final float WIDTH = 480;
	public static final float HEIGHT = 411;
			
	private boolean visible = false;
	
	public BottleZoom() {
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
	
	/**
	 * Hides the zoom when touched outside of it.
	 * @param type
	 * @param touchPoint
	 * @return always false.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean bclicked = false;
		
		// Only a visible zoom reacts. A TOUCH_UP outside its rectangle hides it, and a touch
		// inside keeps it open.
		if (visible) {
			switch (type) {
			case TouchEvent.TOUCH_UP:
				if (!OverlapTester.pointInRectangle(bounds, touchPoint)) {
					visible = false;
				}
			}
		}
		
		return bclicked;
	}
	
	public void update(float viewX) {
		// Bounds follow the view offset so the outside test matches where the zoom is drawn.
		position.x = INI_X + viewX;
		bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
	}
}
