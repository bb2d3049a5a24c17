/*
 * Fixed 75x800 tap target at (762.5, 400) that reports a click when a touch is released inside its
 * bounds.
 */
package com.valnelin.sorumtower.game.stage022.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Front extends GameObject {
    public static final float INI_X = 762.5f;
	public static final float INI_Y = 400f;
	public static final float WIDTH = 75f;
	public static final float HEIGHT = 800f;

	public Front() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	/**
	 * Only TOUCH_UP is tested, so presses and drags return false and one tap yields a single true.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean is_click = false;
        switch (type) {
        case Input.TouchEvent.TOUCH_UP:
            if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
            	is_click = true;
            } 
            break;
        }
		return is_click;
	}	
}
