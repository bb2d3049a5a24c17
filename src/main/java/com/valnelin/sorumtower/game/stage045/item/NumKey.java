/*
 * A square touch key, 83 units on each side, that carries a number and a clicked flag.
 */
package com.valnelin.sorumtower.game.stage045.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class NumKey extends GameObject {

	public static final float WIDTH = 83;
	public static final float HEIGHT = 83;
	
	private int num;
	
	/**
	 * click() never sets this flag, so callers must mark presses through setClicked.
	 */
	private boolean clicked;
	
	public NumKey(float x, float y, int num) {
		super(x, y, WIDTH, HEIGHT);
		this.num = num;
		clicked=false;
	}
	
	public int getNum() {
		return num;
	}
	
	public void setNum(int num) {
		this.num=num;
	}
	
	public boolean isClicked() {
		return clicked;
	}
	
	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}
	
    /**
     * Returns true only for a TOUCH_UP whose point lies inside bounds. A down or drag inside the
     * key returns false, so a tap counts once, on release.
     */
    public boolean click(int type, Vector2 touchPoint) {
        boolean result = false;
        switch (type) {
        case TouchEvent.TOUCH_UP:
            if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                result = true;
            }
            break;
        }
        return result;
    }	
}
