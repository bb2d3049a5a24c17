package com.valnelin.sorumtower.game.stage040.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.Vector2;

public class IntravenousZoom extends GameObject {
	public static final float INI_X = 0;
	public static final float INI_Y = 400;
	public static final float WIDTH = 379;
	public static final float HEIGHT = 466;
			
	private boolean visible = false;
	
	public IntravenousZoom() {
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
	 * 
	 * @param type
	 * @param touchPoint
	 * @return true if this item is clicked.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean bclicked = false;
		
		if (visible) {
			// Any TOUCH_UP while visible closes the zoom and counts as a click, wherever it
			// lands. No rectangle test is made.
			switch (type) {
			case TouchEvent.TOUCH_UP:
				visible = false;
				bclicked = true;
			}
		}
		
		return bclicked;
	}
	
	public void update(float viewX) {
		// x stays tied to the view offset so the zoom follows scrolling.
		position.x = INI_X + viewX;
		bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
	}
}
