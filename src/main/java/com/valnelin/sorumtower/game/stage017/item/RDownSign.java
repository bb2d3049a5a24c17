/*
 * A small sign whose x follows the view offset. After show() is called, update adds deltaTime
 * until SHOW_TIME is passed, then marks the sign complete.
 */
package com.valnelin.sorumtower.game.stage017.item;

import com.valnelin.framework.GameObject;

public class RDownSign extends GameObject {
	public static final float WIDTH=11;
	public static final float HEIGHT=14;
	private static final float SHOW_TIME=0.5f;
	public static final float INI_X=194.5f;
	public static final float INI_Y=402f;
	private float stateTime = 0;
	private boolean visible=false;
	private boolean complete=false;
	
	public RDownSign(){
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	public void show() {
		visible=true;
	}
	public boolean isComplete() {
		return complete;
		
	}
	public boolean isVisible() {
		return visible;
		
	}
	/**
	 * Needs to run every frame, even while hidden, so that x and bounds keep up with view_x.
	 */
	public void update(float deltaTime,float view_x) {
		position.x = INI_X + view_x;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
		if(visible && !complete ){
			stateTime+=deltaTime;
			// The test is strictly greater, so with 0.2 frames the sign completes on the third
			// update (0.6 > 0.5).
			if(stateTime>SHOW_TIME){
				stateTime=0;
				complete=true;
			}
		}
		
	}


}
