/*
 * Fixed tap target for the gear bundle: click reports true only for a TOUCH_UP inside its bounds,
 * and the screen then draws a random piece.
 */
package com.valnelin.sorumtower.game.stage034.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class BundleGears extends GameObject {
	public static final float INI_X = 280;
	public static final float INI_Y = 135.5f;
    public static final float WIDTH  = 182;
    public static final float HEIGHT = 81;
    
	public BundleGears() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

    public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
    	
    	// Down and drag events are ignored, so each tap counts once, on release.
    	switch(type) {
		case Input.TouchEvent.TOUCH_UP:
			if(OverlapTester.pointInRectangle(bounds, touchPoint))
				result = true;
			break;
    	}
		
		return result;
    }
}
