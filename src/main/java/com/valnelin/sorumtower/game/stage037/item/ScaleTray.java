/*
 * Represents one of eight trays, whose index picks its resting x from INI_X. setPostion shifts the
 * tray according to the balance's tilt index, and click reports a touch release inside its bounds.
 * The item and clicked fields are plain state kept for the caller. An item of -1 means the tray
 * holds nothing.
 */
package com.valnelin.sorumtower.game.stage037.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ScaleTray extends GameObject {
	
	public static final float	WIDTH	= 72;
	public static final float	HEIGHT	= 193;
	
	public static final float	INI_Y	= 435.5f;
	
	public static final float[]	INI_X	= {130, 198, 272, 346, 442, 517, 592, 660};
	public static final float[]	ADD_X	= {10, 0, -10};
	
	/**
	 * Rows are indexed by the tilt index and columns by tray index, so left and right trays move
	 * in opposite directions.
	 */
	public static final float[][]	ADD_Y	= {
		{-45, -32, -19, -6, 6, 19, 32, 45}, 
		{0, 0, 0, 0, 0, 0, 0, 0}, 
		{45, 32, 19, 6, -6, -19, -32, -45}};
	
	private boolean clicked;
	private int index;
	private int item;
	
	public ScaleTray(int index) {
		super(INI_X[index], INI_Y, WIDTH, HEIGHT);
		this.index = index;
		item = -1;
		clicked = false;
	}
	
	public boolean isClicked() {
		return clicked;
	}
	
	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}
	
	public int getIndex() {
		return index;
	}
	
	public int getItem() {
		return item;
	}
	
	public void setItem(int item) {
		this.item = item;
	}

	public void setPostion(int ruler) {
		// For example, tray 0 with ruler 0 moves to x 130+10 = 140 and y 435.5-45 = 390.5, while
		// tray 7 goes to y 480.5. With ruler 1 every tray stays at rest.
		this.position.y = INI_Y + ADD_Y[ruler][index];
		this.position.x = INI_X[index] + ADD_X[ruler];
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
	
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		switch(type) {			
			case Input.TouchEvent.TOUCH_UP:
				if(OverlapTester.pointInRectangle(bounds, touchPoint))
					result = true;
				break;						
		}
		
		return result;
	}
	
}
