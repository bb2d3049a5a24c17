/*
 * A puzzle tile whose angle counts up in 90-degree steps and wraps to 0 at 360, so a tile starting
 * at 270 is solved by a single tap. A touch of event type 1 inside its bounds rotates it and
 * returns true, and the screen counts tiles at angle 0 to detect the solution.
 */
package com.valnelin.sorumtower.game.stage008.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Tile extends GameObject {

	public static final int ROTATE = 90;
	public static final float WIDTH = 51;
	public static final float HEIGHT = 51;
	
	private int angle ;
	
    public Tile(float iniX,float iniY,int iniAngle){
        super(iniX,iniY,WIDTH,HEIGHT);
        angle = iniAngle;
    }  
    
    public float getAngle(){
        return angle;
    }
    
    public void rotate(){
    	angle += ROTATE;
    	if(angle >= 360){
    		angle -= 360;
    	}
    }
    
    public boolean click(int touch_event,Vector2 touchPoint){
    	boolean ret = false;  	
    	    switch(touch_event){
            case 1:            	
            	if (OverlapTester.pointInRectangle(bounds, touchPoint)){
            		rotate();
            		ret = true;
            	}
                break;
            default:
                break;
    	    }
    	
    	return ret;
    }

}
