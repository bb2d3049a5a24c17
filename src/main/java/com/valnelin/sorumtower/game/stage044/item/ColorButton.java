/*
 * Models one of three toggle buttons whose position and size come from parallel tables indexed by
 * idx. A touch released inside its bounds flips switch_on, and switchOff resets it.
 */
package com.valnelin.sorumtower.game.stage044.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ColorButton extends GameObject
{
	public static final float [] INI_X = {358.5f, 446f, 541f};
	public static final float [] INI_Y = {662.5f, 665f, 670f};
	public static final float [] WIDTH = {33f, 34f, 32f};
	public static final float [] HEIGHT = {33f, 34f, 32f};

	private int index;
	private boolean switch_on;

	public ColorButton(int idx)
	{
		// The bounds use twice the tabled width and height, so index 0 gets a 66 by 66 touch area
		// at (358.5, 662.5); an idx outside 0 to 2 throws.
		super(INI_X[idx], INI_Y[idx], WIDTH[idx]*2, HEIGHT[idx]*2);
		index = idx;
		switch_on = false;
	}

	public void switchOff() {
		switch_on = false;
	}

	public boolean isSwitch_on() {
		return switch_on;
	}

	public int getIndex() {
		return index;
	}

	public boolean click(int clickType, Vector2 point)
	{
		boolean ret_val = false;
		switch (clickType)
		{
			case Input.TouchEvent.TOUCH_UP:
				// Only TOUCH_UP toggles the switch, so pressing or dragging alone never changes
				// it.
				if(OverlapTester.pointInRectangle(bounds, point))
				{
					switch_on = !switch_on;
					ret_val = true;
				}
				break;

			case Input.TouchEvent.TOUCH_DOWN:
			case Input.TouchEvent.TOUCH_DRAGGED:
			default:
				break;
		}
		return ret_val;
	}
}
