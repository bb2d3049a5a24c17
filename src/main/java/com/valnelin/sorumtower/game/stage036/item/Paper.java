/*
 * A 36×36 object fixed at (575, 90) that records one pickup. click returns 0 for other event types
 * or a release outside its bounds. It returns 2 on the first TOUCH_UP inside, which also sets
 * complete, and 1 on any later TOUCH_UP inside.
 */
package com.valnelin.sorumtower.game.stage036.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Paper extends GameObject {
	public static final float INI_X = 575.0f;
	public static final float INI_Y = 90.0f;
	public static final float WIDTH = 36.0f;
	public static final float HEIGHT = 36.0f;
	
	private boolean complete;
	
	public Paper() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        this.complete = false;
	}
	
	public boolean isComplete() {
		return complete;
	}
	
	public int click(int type, Vector2 touchPoint) {
		int res = 0;
		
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
		
		return res;
	}
}
