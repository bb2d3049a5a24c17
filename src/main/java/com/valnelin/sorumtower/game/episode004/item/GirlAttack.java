/*
 * Attack phase of the scene: a timed animation at 400,400 with an 800 by 800 box, whose duration
 * the screen passes in from the attack animation. It ends when the screen calls hide.
 */
package com.valnelin.sorumtower.game.episode004.item;

import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.AnimationObject;

public class GirlAttack extends AnimationObject {
	public static final float INI_X = 400f;		// Item Position
	public static final float INI_Y = 400f;
	public static final float WIDTH = 800f;			// Item Image Size
	public static final float HEIGHT = 800f;
	private static final float CLICK_LIMIT = 2.0f;
	
	private int click_count;
	
	public GirlAttack(float duration) {		
		super(INI_X, INI_Y, WIDTH, HEIGHT, duration);
		this.click_count = 0;
	}

	public void hide() {
		// Clearing started is what lets the screen's attack branch stop so the finish phase can
		// take over.
		this.started = false;
	}
	
	// returns 0 when ignored, 1 for a counted click, 2 once the limit is passed
	public int click(int event_type, Vector2 touchPoint) {
		int ret = 0;
		
		switch (event_type) {
		case TouchEvent.TOUCH_UP:		// touch up
			if (OverlapTester.pointInRectangle(this.bounds, touchPoint)) {
				this.click_count++;
				// With a limit of 2.0, the first and second taps inside the bounds return 1 and
				// the third and later return 2; the count is never reset.
				if (this.click_count > CLICK_LIMIT) {
					ret = 2;
				} else {
					ret = 1;
				}
			}
			break;
		default:
			break;
		}
		
		return ret;
	}
}
