/*
 * A fixed 43 by 42 pickup at (527.5, 489). Its click only reports whether a touch of event type 1
 * lands inside its bounds. It holds no other state and never moves or hides, so the screen decides
 * what a hit does.
 */
package com.valnelin.sorumtower.game.stage008.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Paper extends GameObject {

	public static final float WIDTH = 43;
	public static final float HEIGHT = 42;
	
	public static final float INI_X = 527.5f;
	public static final float INI_Y = 489;
	
    public Paper(){
        super(INI_X,INI_Y,WIDTH,HEIGHT);        
    } 
    
    public boolean click(int touch_event,Vector2 touchPoint){
    	boolean ret = false;  	
    	    switch(touch_event){
            case 1:
            	if (OverlapTester.pointInRectangle(bounds, touchPoint)){
            		ret = true;
            	}
                break;
            default:
                break;
    	    }
    	
    	return ret;
    }
}
