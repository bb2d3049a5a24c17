/*
 * Full-screen 800 by 800 backdrop centred at (400, 400) that schedules random lightning. Each
 * interval lasts 5 to 10 seconds. When one ends, a new interval with 1 to 3 flashes begins,
 * isEffect is true for that single update, and getIndex picks the lit frame.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.sorumtower.Settings;

public class Background extends GameObject {
	public static final float INI_X = 400.0f;
	public static final float INI_Y = 400.0f;
	public static final float WIDTH = 800.0f;
	public static final float HEIGHT = 800.0f;
	
	public float stateTime;
	private boolean effect;
	private float lightning_time;
	private static final float MIN_FLASH = 1;
	private static final float INTERVAL = 5.0f;
	private float interval = INTERVAL;
	private float num_flash = MIN_FLASH;
	
	public Background() {
		this(0.1f);
	}
	
	public Background(float lightning_time) {
		this(INI_X, INI_Y);
		this.lightning_time = lightning_time;
	}
	
	public Background(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
		initInterval();
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
		effect = false;
		if (stateTime > interval) {
			initInterval();
			effect = true;
		}
	}
	
	private void initInterval() {
		stateTime = 0;
		interval = INTERVAL * Settings.rnd.nextFloat() + INTERVAL;
		num_flash = MIN_FLASH + Settings.rnd.nextInt(3);
	}
	
	public int getIndex() {
		float t;
		int index = 0;
		for (int i = 0; i < num_flash; i++) {
			t = i * lightning_time * 2;
			// Flash i is lit in the open window from 2i to 2i+1 times lightning_time. With 0.1 and
			// 3 flashes, index is 1 during (0, 0.1), (0.2, 0.3) and (0.4, 0.5). With
			// lightning_time 0, as the (x, y) constructor leaves it, no window exists.
			if (stateTime > t && stateTime < t + lightning_time) {
				index = 1;
				break;
			}
		}
		return index;
	}
	
	public boolean isEffect() {
		return effect;
	}
}
