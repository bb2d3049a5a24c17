/*
 * A stain that fades by one step on each release inside its bounds until it is marked complete.
 * Once complete, taps are ignored and click returns false. Its x follows the view offset through
 * update.
 */
package com.valnelin.sorumtower.game.stage049.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class Stain extends GameObject {

	public static final float INI_X = -58.0f;
	public static final float INI_Y = 534.0f;
	public static final float WIDTH = 150.0f;
	public static final float HEIGHT = 198.0f;

	private static final float MIN_ALPHA = 0.0f;
	private static final float UNIT_ALPHA = 0.1f;
	private static final float HALF_ALPHA = 0.5f;

	private float alpha;
	private boolean complete;

	public Stain() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		alpha = 1.0f;
		complete = false;
	}

	public float getAlpha() {
		return alpha;
	}

	public boolean isComplete() {
		return complete;
	}

	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;

		switch(type) {
		case TouchEvent.TOUCH_UP:
			if(!complete && OverlapTester.pointInRectangle(bounds, touchPoint)) {
				if(alpha > MIN_ALPHA) {
					alpha -= UNIT_ALPHA;
					// Example: each tap takes 0.1 off alpha, starting from 1. Float rounding
					// leaves the fifth result just under 0.5, so the fifth tap sets alpha to 0 and
					// complete.
					if(alpha < HALF_ALPHA) {
						alpha = MIN_ALPHA;
						complete = true;
					}
					// True for every fading tap, including the one that completes the stain.
					result = true;
				}
			}
			break;
		default:
			break;
		}

		return result;
	}

	public void update(float viewX) {
		position.x = INI_X + viewX;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

}
