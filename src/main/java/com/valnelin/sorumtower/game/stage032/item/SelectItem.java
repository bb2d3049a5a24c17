/*
 * Defines a 213 by 137 tile with a fixed index, a selected flag toggled by select and unSelect,
 * and an x that tracks the view offset.
 */
package com.valnelin.sorumtower.game.stage032.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class SelectItem extends GameObject {
	public static final float WIDTH = 213;
	public static final float HEIGHT = 137;
	public static final float ITEM_W = 192;
	public static final float ITEM_H = 123;

	/**
	 * The starting x is kept so update adds the view offset to it, not to an already shifted
	 * position.
	 */
	private float ini_x;
	private int index;
	private boolean selected;
	
	public SelectItem(float x, float y, int index)
	{
		super(x, y, WIDTH, HEIGHT);
		ini_x = x;
		this.index = index;
		selected = false;
	}

	public int getIndex()
	{
		return index;
	}
	
	public void select()
	{
		selected = true;
	}

	public void unSelect()
	{
		selected = false;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public boolean click(int type, Vector2 touchPoint)
	{
		boolean result = false;
		
		switch ( type )
		{
		case Input.TouchEvent.TOUCH_UP:
			// Only a TOUCH_UP inside the bounds counts; click leaves the selected flag unchanged.
			if ( OverlapTester.pointInRectangle(bounds, touchPoint) )
				result = true;
			break;
		}
		
		return result;
	}

	public void update(float viewX)
	{
		this.position.x = ini_x + viewX;
		// The bounds are rebuilt from the new position so click tests the shifted tile; an item
		// built at x 300 with viewX 100 has bounds starting at x 293.5.
		this.bounds.lowerLeft.set(this.position).sub(this.bounds.width / 2,
				this.bounds.height / 2);
	}
	
}
