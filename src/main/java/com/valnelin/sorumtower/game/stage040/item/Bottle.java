/*
 * Models one of three liquid containers, whose index picks both its horizontal offset and its
 * capacity, and tracks how many liters it holds. addLiter, empty and fill change that amount, and
 * addLiter clamps at capacity and hands back the excess. click reports a touch release inside the
 * bounds without touching the clicked flag, and update keeps the object aligned with the view's x
 * offset.
 */
package com.valnelin.sorumtower.game.stage040.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Bottle extends GameObject {
	public static final float INI_Y = 417.5f;
	public static final float WIDTH = 141;
	public static final float HEIGHT = 265;
	/**
	 * The constructor indexes this array and CAPACITY, so the index must be 0, 1 or 2.
	 */
	public static final float INI_X[] = {-155, 0, 155};
	
	public static final int CAPACITY[] = {8, 5, 3}; //capacity of bottles
	/**
	 * Both tables have nine entries, one for each amount from 0 up to the largest capacity of 8,
	 * so they can be indexed directly by liter.
	 */
	public static final float LITER_Y[] = {0, 313, 328, 353, 363, 378, 383, 392.5f, 401.5f}; //Y-position for each liter
	public static final float LITER_H[] = {0, 56, 86, 136, 156, 186, 196, 215, 233}; //Height for liquid (each liter)
	
	private int index;
	private int capacity;
	private int liter;
	private boolean clicked;
	
	public Bottle(int index) {
		super(INI_X[index], INI_Y, WIDTH, HEIGHT);
		this.index = index;
		capacity = CAPACITY[index];
		liter = 0;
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
	
	public int getCapacity() {
		return capacity;
	}
	
	public int getLiter() {
		return liter;
	}
	
	public void setLiter(int liter) {
		this.liter = liter;
	}
	
	/**
	 * 
	 * @param add number of liter
	 * @return number of liter left
	 */
	public int addLiter(int add) {
		int left = 0;
		liter += add;
		// Overflow is clipped to capacity. For example, capacity 5 holding 4 with add 3 gives 7,
		// so the bottle keeps 5 and 2 is returned.
		if (liter > capacity) {
			left = liter - capacity;			
			liter = capacity;
		}
		return left;
	}
	
	public void empty() {
		liter = 0;
	}
	
	public void fill() {
		liter = capacity;
	}
	
	/**
	 * 
	 * @param type
	 * @param touchPoint
	 * @return true if this item is clicked.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean bclicked = false;
		switch (type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				bclicked = true;
			}
		}
		return bclicked;
	}
	
	public void update(float viewX) {
		position.x = INI_X[index] + viewX;
		// Position is the center, so the lower-left corner is half the size back from it; only x
		// follows the view while y stays at INI_Y.
		bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
	}
}
