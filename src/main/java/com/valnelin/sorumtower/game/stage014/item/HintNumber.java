/*
 * One of six fixed-position hint sprites, chosen by index. It starts hidden and blinks by flipping
 * its visible flag each time a random interval of summed frame time passes.
 */
package com.valnelin.sorumtower.game.stage014.item;

import com.valnelin.framework.GameObject;
import com.valnelin.sorumtower.Settings;

public class HintNumber extends GameObject {

	private static final float MIN_INTERVAL = 0.25f;
	private static final float RND_INTERVAL = 2;
	
	/**
	 * These four arrays are parallel. The index picks one entry from each, so it must lie in 0 to
	 * 5.
	 */
	public static final float INI_X[] = {85, 82.5f, 273, 619.5f, 759, 777};
	public static final float INI_Y[] = {504.5f, 297.5f, 552.5f, 616, 401, 265};
	public static final float WIDTH[] = {146, 99, 64, 39, 44, 32};
	public static final float HEIGHT[] = {287, 181, 145, 84, 150, 144};

	private float stateTime;
	private boolean visible;
	private int index;
	private boolean flicker;	//깜박이거나 보이기만 하는 상태 구분
	private float interval;	//깜박이는 간격
	
	public HintNumber(int index) {
		super(INI_X[index], INI_Y[index], WIDTH[index], HEIGHT[index]);
		this.index = index;
		this.flicker = true;
		this.interval = getInterval();
	}

	private float getInterval() {
		// A fresh delay is drawn for each toggle. For example, a random value of 0.5 gives 0.25 +
		// 0.5 * 2 = 1.25 seconds.
		return MIN_INTERVAL + Settings.rnd.nextFloat() * RND_INTERVAL;
	}
	
	public void start() {
		this.flicker = true;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void update(float deltaTime) {
		if (flicker == false) return;
		stateTime += deltaTime;
		if (stateTime > interval) {
			// Any time past the interval is dropped rather than carried into the next period.
			stateTime = 0;
			visible = !visible;
			interval = getInterval();
		}
	}
	
}
