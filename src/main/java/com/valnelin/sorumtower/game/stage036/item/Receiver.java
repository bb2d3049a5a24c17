/*
 * A 300×423 overlay that works like a zoomed view: show() makes it visible and also marks it
 * complete for good. Any TOUCH_UP while visible hides it without checking bounds, but complete
 * stays true. update(view_x) moves its x to the view offset and recomputes the lower-left corner
 * of bounds from the centered position, so it must run each frame to track the view.
 */
package com.valnelin.sorumtower.game.stage036.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.Vector2;

public class Receiver extends GameObject {
	public static final float INI_X = 0;
	public static final float INI_Y = 400;
	public static final float WIDTH = 300;
	public static final float HEIGHT = 423;
	
	private boolean visible;
	private boolean complete;
	
	public Receiver() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        this.visible = false;
        this.complete = false;
	}
	
	public void show() {
		this.visible = true;
		this.complete = true;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public boolean isComplete() {
		return complete;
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
