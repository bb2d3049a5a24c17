/*
 * Key object that carries a number and a clicked flag. The flag shrinks the key's reported size,
 * and a click registers only when a touch is released inside its bounds.
 */
package com.valnelin.sorumtower.game.stage035.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class NumKey extends GameObject {
	/**
	 * Index 0 is the normal size and index 1 the slightly smaller size used while clicked.
	 */
	public static final float[] WIDTH  = {62, 60};
	public static final float[] HEIGHT = {62, 60};

	private int num;
	private boolean clicked;
	
	public NumKey(float x, float y, int num) {
		super(x,y,WIDTH[0],HEIGHT[0]);
		this.num     = num;
		this.clicked = false;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}

	public float getWidth() {
		return this.clicked ? WIDTH[1] : WIDTH[0];
	}

	public float getHeight() {
		return this.clicked ? HEIGHT[1] : HEIGHT[0];
	}
	
	public boolean click(int eventType, Vector2 touchPoint) {
		boolean result = false;
		switch (eventType) {
		case TouchEvent.TOUCH_UP:
			// Touch-down and drag events fall through the switch and return false.
			if( OverlapTester.pointInRectangle(bounds, touchPoint)) result = true;
			break;
		}
		return result;
	}
	
}
