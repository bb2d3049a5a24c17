/*
 * Turns the inherited delay timer into an angle: 180 before starting, falling linearly with
 * stateTime toward 0, and 0 once complete.
 */
package com.valnelin.sorumtower.game.stage017.item;

import com.valnelin.sorumtower.game.items.DelayTime;

public class DelayRotate extends DelayTime {
	public final static float MAX_ANGLE=180;
	public DelayRotate(float delay_time) {
		super(delay_time);
	}
	
	public float getAngle(){
		float angle=MAX_ANGLE;
		
		if(starting){
			if(complete){
				angle=0;
			} else {
				// With delay_time 2 and stateTime 1 this gives 180 - 180 * 1/2 = 90.
				angle = MAX_ANGLE - MAX_ANGLE * stateTime/delay_time;
			
		}
		}
		return angle;
	}
}
