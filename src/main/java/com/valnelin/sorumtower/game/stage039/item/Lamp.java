/*
 * A tappable lamp that lights up when a touch is released inside it and turns itself off after a
 * timed interval, telling a listener each time. click lights it and picks the next duration from
 * LIGHT_TIME. update adds up elapsed time and switches the light off when that duration is passed,
 * so it must run every frame for the timeout to happen. end locks the lamp lit for good.
 */
package com.valnelin.sorumtower.game.stage039.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Lamp extends GameObject {
	public static final float WIDTH = 81f;
	public static final float HEIGHT = 80f;
	public static final float INI_X = 606.5f;
	public static final float INI_Y = 403f;	
	
	/**
	 * Light durations in seconds, one shorter for each successful click: 9, 7, 5, then 3.
	 */
	private static final float[] LIGHT_TIME = {9f,7f,5f,3f};	
	
	private float stateTime = 0;
	private boolean light = false;
	private boolean complete = false;
	private int click_count = 0;
	private float light_time = LIGHT_TIME[click_count];
	
	public interface LampListener {
        void lightOn();
        void lightOff();
    }
    private final LampListener listener;
	
	public Lamp(LampListener listener) {
		super(INI_X,INI_Y,WIDTH,HEIGHT);
		this.listener = listener;
	}
	
	public int getRegion() {
		return (light) ? 1 : 0;
	}
	
	public boolean isLight() {
		return light;
	}
	
	/**
	 * complete stops click and update from changing the light, so the lamp stays lit.
	 */
	public void end() {
		light = true;
		complete = true;
	}
	
	/**
	 * Turns off without calling listener.lightOff and without resetting stateTime.
	 */
	public void off() {
		light = false;
	}
	
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		switch (type) {
		case Input.TouchEvent.TOUCH_UP:
			if (!light && !complete) {
				if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
					light = true;
					result = true;
					// The guard keeps the index in range, so from the fifth click on light_time
					// keeps its last value of 3 seconds.
					if (click_count < LIGHT_TIME.length) {
						light_time = LIGHT_TIME[click_count];
						click_count++;
					}
					listener.lightOn();
				}
			}
			break;
		}
		
		return result;
	}
	
	public void update(float deltaTime) {
		if (light && !complete) {
			stateTime += deltaTime;
			// The comparison is strict, so with light_time 9 the lamp goes off on the first frame
			// where the total passes 9.
			if (stateTime > light_time) {
				stateTime = 0;
				light = false;
				listener.lightOff();
			}
		}
	}
}
