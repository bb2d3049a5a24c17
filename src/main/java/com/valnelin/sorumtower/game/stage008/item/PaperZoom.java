/*
 * Holds the open state of the zoomed paper: show() sets it, and any touch of event type 1 while it
 * is visible clears it wherever the touch lands, since click never tests bounds. click returns
 * false in every case.
 */
package com.valnelin.sorumtower.game.stage008.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.Vector2;

public class PaperZoom extends GameObject {

	public static final float WIDTH = 301;
	public static final float HEIGHT = 360;
	
	public static final float INI_X = 0;
	public static final float INI_Y = 400;
	
	private boolean visible = false;
	
	public PaperZoom(){
		super(INI_X,INI_Y,WIDTH,HEIGHT);        
    } 
	
	public void show(){
		this.visible = true;
	}
	
    public boolean isVisible(){
        return visible;
    }	
    
    public boolean click(int touch_event,Vector2 touchPoint){
    	boolean ret = false;
    	if(visible){
    		switch(touch_event){
    		case 1:
    			visible = false;
    			break;
    		default:
    			break;
    		}
    	}
    	return ret;
    }

}
