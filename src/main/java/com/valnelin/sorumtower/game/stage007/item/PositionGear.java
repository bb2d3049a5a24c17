/*
 * One of eight slots a gear piece can occupy. Its index picks its centre from INI_X and INI_Y, and
 * item holds the placed kind, with -1 meaning empty. click reports only a finger lift inside the
 * bounds, so a press or a drag never counts as a click.
 */
package com.valnelin.sorumtower.game.stage007.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class PositionGear extends GameObject {
	public static final float WIDTH = 117f;
	public static final float HEIGHT = 113f;
	/**
	 * Both arrays need POSITIONS_NUM entries; entry i is the centre of slot i.
	 */
	public static final float INI_X[] = {69.5f, 94.5f, 50.5f, 151.5f, 168.5f, 726.5f, 686.5f, 726.5f};
	public static final float INI_Y[] = {543.5f, 399.5f, 289.5f, 314.5f, 215.5f, 387.5f, 293.5f, 199.5f};
	
	private int item;
	private int index;
	
	public PositionGear(int index) {
		super(INI_X[index], INI_Y[index], WIDTH, HEIGHT);
		this.index = index;
		this.item = -1;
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
	
	public void removeItem() {
		this.item = -1;
	}
	
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		switch (type) {
			case Input.TouchEvent.TOUCH_UP:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					result = true;
				}
				break;				
		}
		return result;
	}
}
