/*
 * Simulates a wheel that taps spin forward and that is pulled back toward angle 0 over time. click
 * adds a velocity kick on TOUCH_DOWN inside the bounds, update integrates velocity and angle each
 * frame, and getStep, getAngle and isComplete read the resulting angle. stop freezes both input
 * and motion. Index 0 turns toward positive angles and index 1 toward negative ones, so every
 * table and check is mirrored by index.
 */
package com.valnelin.sorumtower.game.stage016.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Wheel extends GameObject{
	private static final int MAX_STEP = 4;
	private static final int STEPS_NUM = 5; // 0, 1, 2, 3, 4	
	
	public static final float[] INI_X ={249, 626};
	public static final float[] INI_Y = {475, 460};
	public static final float[] WIDTH = {170, 180};
	public static final float[] HEIGHT = {170, 180};
	
	private static final float ATURN = 360;
	
	/**
	 * Per index these are sign-mirrored: a tap adds SPEED, ELASTICITY pulls opposite to it each
	 * second, and COMPLETE_TURN is five turns of 360 in the tap direction.
	 */
	private static final float[] ELASTICITY = {-72, 72};
	private static final float[] COMPLETE_TURN = {1800, -1800};
	private static final float[] SPEED = {18, -18};
	
	private int index;
	private float angle;	
	private float velocity;	
	private boolean enable;
	
	public Wheel(int index) {		
		super(INI_X[index], INI_Y[index], WIDTH[index], HEIGHT[index]);
		this.index = index;
		angle = 0;
		velocity = 0; 
		enable = true;
	}
	
	public int getIndex(){
		return index;
	}
	
	public void stop(){
		enable = false;
	}
	
	public boolean isEnable(){
		return enable;
	}
	
	public boolean isComplete(){		
		boolean result = false;
		
		if(index == 1){
			if(angle < COMPLETE_TURN[index]) result = true;
		} else {
			if(angle > COMPLETE_TURN[index]) result = true;
		}
		
		return result;
	}
	
	public float getAngle(){				
		 float value;
		 
		 // snap to 20 degree notches while the wheel rolls back
		 if(index == 1){			 
			 // For index 1 the raw angle is returned while velocity is positive; otherwise ceil
			 // rounds toward zero, e.g. -47 shows as -40.
			 if(velocity > 0){
				 value = angle;
			 }else{
				 value = (float)(Math.ceil(angle / 20) * 20);
			 }
		 } else {		
			 // For index 0 the raw angle is returned while velocity is negative; otherwise floor
			 // gives e.g. 47 shown as 40.
			 if(velocity < 0){
				 value = angle;
			 }else{
				 value = (float)(Math.floor(angle / 20) * 20);
			 }
		 }
		 
		 return value;
	}
	
	public int getStep(){
		// Counts whole turns in either direction, e.g. angle -800 gives floor(2.22) = 2, capped at
		// MAX_STEP.
		int step = (int) Math.floor(Math.abs(angle / ATURN));	
		if(step > MAX_STEP) step = MAX_STEP;
		
		return step;
	}
	
	public boolean click(int type, Vector2 touchPoint){		
		boolean result = false;
				
		if(enable == true){
			switch (type) {
			case TouchEvent.TOUCH_DOWN:			
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {									
					velocity += SPEED[index];					
					result = true;
				} 			
				break;
			}
		}
		
		return result;
	}
	
	public void update(float deltaTime) {				
		if(enable == true){
			// With no angle term, a single tap of 18 is cancelled by the -72 per second pull in
			// 0.25 seconds.
			velocity += ELASTICITY[index] * deltaTime;
			// A restoring term proportional to angle: at 1000 it removes 5 per second of velocity.
			velocity += -angle / 200 * deltaTime;
											
			angle += velocity * deltaTime;
			// The angle may not cross zero against the wheel's direction; reaching it also zeroes
			// velocity, so the wheel rests at 0.
			if(index == 1){
				if(angle > 0){
					angle = 0; 
					velocity = 0;
				}
			} else {
				if(angle < 0){
					angle = 0; 
					velocity = 0;				
				}
			}
		}		
	}
	
}
