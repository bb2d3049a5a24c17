/*
 * A skull that starts alive and visible, starts exploding on a touch-down inside its bounds, and
 * hides itself half a second later. getRegion returns the raw state, 0 for alive and 1 for
 * exploding, to pick the frame. item is fixed at construction.
 */
package com.valnelin.sorumtower.game.stage039.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Skull extends GameObject {
	public static final float WIDTH = 85f;
	public static final float HEIGHT = 142f;
	
	private static final int ALIVE = 0;
	private static final int EXPLODING = 1;
	
	public int state;
	private float stateTime;
	private boolean visible;
	
	private int item;
	
	private static final float EXPLODING_TIME = 0.5f;
	
	
	public Skull(float x, float y, int item) {
		super(x, y, WIDTH,HEIGHT);
		this.item = item;
		state = ALIVE;
		visible = true;
		stateTime = 0;
	}
	
	public int getItem() {
		return item;
	}
	
	public int getRegion() {
		return state;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		// Only an alive, visible skull reacts, so touches during the explosion return false.
		if (visible && state == ALIVE) {
			switch(type) {
			case Input.TouchEvent.TOUCH_DOWN:
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					stateTime = 0;
					state = EXPLODING;
					result = true;
				}
				break;
			}
		}
		
		return result;
	}
	
	public void update(float deltaTime) {
		if (visible) {
			switch (state) {
			case EXPLODING:
				stateTime += deltaTime;
				// EXPLODING_TIME is 0.5 s, so at 60 frames per second the skull disappears about
				// 30 frames after the click.
				if (stateTime > EXPLODING_TIME) {
					stateTime = 0;
					visible = false;
				}
				break;
			}
		}
	}
}
