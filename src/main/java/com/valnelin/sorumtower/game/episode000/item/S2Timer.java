/*
 * Keeps eleven display slots, each holding a digit or 10 for a separator, plus an x position per
 * slot. update advances a clock that starts at 5 s and rewrites the seconds and hundredths slots.
 */
package com.valnelin.sorumtower.game.episode000.item;

public class S2Timer {
	public static final int NUMBERS_NUM = 11;
	public static final float INI_Y = 731.5f;
	public static final float WIDTH = 24f;
	public static final float HEIGHT = 37f;
	public static final float INI_X[] = {
		69f, 93f, 117f, 129f, 153f, 177f, 189f, 213f, 237f, 249f, 273f
	};
	
	public int[] numbers;
	
	private float stateTime;
	
	public S2Timer() {
		numbers = new int[NUMBERS_NUM];
		
		numbers[0] = 9;
		numbers[1] = 8;
		numbers[2] = 10; // separator
		numbers[3] = 0;
		
		numbers[4] = 7;
		numbers[5] = 10; // separator
		numbers[6] = 0;
		numbers[7] = 0;
		
		numbers[8] = 10; // separator
		numbers[9] = 0;
		numbers[10] = 0;
		
		stateTime = 5f;
	}
	
	public float getX(int index) {
		return INI_X[index];
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
		
		// With stateTime 5.25 this gives 5250 ms. sec is 5, so slots 6 and 7 become 0 and 5; cent
		// is 25, so slots 9 and 10 become 2 and 5. Seconds wrap after 99.
		long time = (long)((stateTime * 1000));
		int sec = (int)(time / 1000);
		
		numbers[6] = (sec / 10) % 10;
		numbers[7] = sec % 10;
		
		int cent = (int)(time % 1000) / 10;
		numbers[9] = cent / 10;
		numbers[10] = cent % 10;
	}
}
