/*
 * Opening idle figure: visible from construction, it animates once started and turns taps into the
 * cue that begins the walk.
 */
package com.valnelin.sorumtower.game.episode004.item;

import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.AnimationObject;

public class GirlStandby extends AnimationObject {
	public static final float INI_X = 434.5f;		// Item Position
	public static final float INI_Y = 277f;
	public static final float WIDTH = 61f;			// Item Image Size
	public static final float HEIGHT = 80f;
	private static final float CLICK_LIMIT = 2.0f;		
	
	private boolean visible;
	private int click_count;
	
	public GirlStandby(float duration) {		
		super(INI_X, INI_Y, WIDTH, HEIGHT, duration);
		this.visible = true;
		this.click_count = 0;
	}

	public void hide() {
		this.visible = false;
	}
	
	public boolean isVisible() {
		return this.visible;
	}
	
	// returns 0 when ignored, 1 for a counted click, 2 once the limit is passed (and hides)
	public int click(int event_type, Vector2 touchPoint) {
		int ret = 0;
		
		// Taps are ignored once hidden, so the value 2 is returned only once and the screen starts
		// the walk only once.
		if (this.visible) {
			switch (event_type) {
			case TouchEvent.TOUCH_UP:		// touch up
				if (OverlapTester.pointInRectangle(this.bounds, touchPoint)) {
					this.click_count++;
					// The third tap inside the bounds (count 3 > 2.0) hides the figure itself,
					// which also stops the screen from drawing it.
					if (this.click_count > CLICK_LIMIT) {
						this.visible = false;
						ret = 2;
					} else {
						ret = 1;
					}
				}
				break;
			default:
				break;
			}
		}
		
		return ret;
	}
}
