/*
 * Fixed 183x313 tap target at (91.5, 452.5) whose click returns true only for a touch released
 * within its bounds.
 */
package com.valnelin.sorumtower.game.stage022.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Mirror extends GameObject {
    public static final float INI_X = 91.5f;
	public static final float INI_Y = 452.5f;
	public static final float WIDTH = 183f;
	public static final float HEIGHT = 313f;

	public Mirror() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	/**
	 * Down and drag events skip the switch and return false; touchPoint must be in the same
	 * coordinates as bounds to match.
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
