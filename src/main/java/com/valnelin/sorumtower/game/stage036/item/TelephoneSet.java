/*
 * A 136×149 object at (260, 520.5) that ignores every touch until setEnable(true). Once enabled,
 * click returns 2 on the first TOUCH_UP inside its bounds, which sets complete. It returns 1 on
 * later releases inside and 0 otherwise. setEnable(false) blocks clicks again, but complete stays
 * set.
 */
package com.valnelin.sorumtower.game.stage036.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class TelephoneSet extends GameObject {
	public static final float INI_X = 260;
	public static final float INI_Y = 520.5f;
	public static final float WIDTH = 136;
	public static final float HEIGHT = 149;
	
	private boolean enable;
	private boolean complete;
	
	public TelephoneSet() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        this.enable = false;
        this.complete = false;
	}
	
	public boolean isEnable() {
		return enable;
	}
	
	public boolean isComplete() {
		return complete;
	}
	
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	
	public int click(int type, Vector2 touchPoint) {
		int res = 0;
		
		if (this.enable) {
			switch (type)
			{
			    case Input.TouchEvent.TOUCH_UP:
				    if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				    	if (this.complete) {
				    		return 1;
				    	}
				    	this.complete = true;
				    	return 2;
				    }
				    break;
			}
		}
		
		return res;
	}	
}
