/*
 * Linear fades over a DelayTime: with delay 2 and stateTime 0.5, hide alpha is 0.75 and show alpha
 * is 0.25. Before start they are 1 and 0.
 */
package com.valnelin.sorumtower.game.items;

public class DelayAlpha extends DelayTime {
	public DelayAlpha(float delay_time) {
		super(delay_time);
	}
	
	public float getHideAlpha() {
		float alpha = 1;
		if (starting) {
			if (complete)
				alpha = 0;
			else
				alpha = 1 - (stateTime / delay_time);
		}
		return alpha;
	}
	
	public float getShowAlpha() {
		float alpha = 0;
		if (starting) {
			if (complete)
				alpha = 1;
			else
				alpha = (stateTime / delay_time);
		}
		return alpha;
	}
}
