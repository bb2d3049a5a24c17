/*
 * Two-digit stage label. It stays fully opaque for 1.5 seconds, then fades linearly by 1/1.5 per
 * second, so alpha reaches 0 as it hides at 3 seconds. setStage splits the number into digits that
 * are placed at the NUM_X offsets.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;

public class StageText extends GameObject {

	private static final float ALPHA_TIME = 1.5f;
	private static final float SHOW_TIME = 3.0f;
	
	public static final float INI_X = -59.0f;
	public static final float INI_Y = 610.0f;
	
	public static final int NUMBERS_NUM = 2;

	public static final float [] NUM_X = {79.5f, 128.5f};

	public static final float NUM_W = 59.0f;
	public static final float NUM_H = 85.0f;
	
	public StageText(int stage) {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		setStage(stage);
	}
	
	private boolean visible = true;
	
	public int [] stages = {-1, -1};
	
	private float stateTime = 0.0f;
	private float alpha = 1.0f;
	
	public void setStage(int stage) {
		// Splits the stage into tens and units: 27 gives {2, 7} and 5 gives {0, 5}. Above 99 the
		// first slot keeps more than one digit, so 123 gives {12, 3}.
		if (stage > 9) {
			stages[0] = stage / 10;
		} else {
			stages[0] = 0;
		}
		stages[1] = stage % 10;
	}
	
	public boolean isVisible() { return visible; }
	
	public float getNumberX(int index) {
		return NUM_X[index];
	}
	
	public float getAlpha() { return alpha; }
	
    public void update(float deltaTime) {
    	if (visible) {
    		// Capping the step at CLICK_TIME keeps one long frame from skipping most of the fade.
    		if (deltaTime > SorumObject.CLICK_TIME) deltaTime = SorumObject.CLICK_TIME;
    		stateTime += deltaTime;
    		if (stateTime > ALPHA_TIME) {
	    		alpha -= deltaTime / ALPHA_TIME;
	    		if (alpha < 0.0f) alpha = 0.0f;
    		}
    		if (stateTime > SHOW_TIME) {
    			visible = false;
    		}
    	}
    }
	
	public static final float WIDTH = 198.0f;
	public static final float HEIGHT = 85.0f;
	
}
