/*
 * Gear slot that holds one piece number, with -1 meaning empty. Its index picks its place and turn
 * settings from the tables and is also the piece the slot needs for the stage to clear. click
 * reports a TOUCH_UP inside its bounds.
 */
package com.valnelin.sorumtower.game.stage034.item;

import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.RotateObject;

public class PositionGear extends RotateObject {
	public static final float[] INI_X = {260, 260, 236, 285, 626, 645};
	public static final float[] INI_Y = {618, 528, 493, 466, 625, 575};
    public static final float WIDTH = 80;
    public static final float HEIGHT = 80;
    public static final float[] TURN_TIME = {10, 10, 10, 10, 10, 10};
    public static final int[] DIR = {-1, 0, 0, 0, 0, 0};
    
    private int index;
    private int item;
    
    public PositionGear(int index) {
		super(INI_X[index], INI_Y[index], WIDTH, HEIGHT, TURN_TIME[index], DIR[index]);
		this.index = index;
		// Slots start empty.
		item = -1;
	}

    public int getIndex() {
		return index;
	}

    public int getItem() {
		return item;
	}

	/**
	 * No range check is made; the stored value later picks a sprite region when the slot is drawn.
	 */
	public void setItem(int item) {
		this.item = item;
	}

	public void removeItem() {
		item = -1;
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
