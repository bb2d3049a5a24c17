package com.valnelin.sorumtower.game.stage026.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class PieceTile extends GameObject {
	public static final float WIDTH = 83.0f;
	public static final float HEIGHT = 83.0f;
	
	private int num;
	private boolean clicked;

	public PieceTile(final float x, final float y, final int num) {
		super(x, y, WIDTH, HEIGHT);
		
		this.num = num;
		this.clicked = false;
	}
	
	public int getNum() {
		return num;
	}
	
	public void setNum(final int num) {
		this.num = num;
	}
	
	public boolean isClicked() {
		return clicked;
	}
	
	public void setClicked(final boolean clicked) {
		this.clicked = clicked;
	}
	
	// Check touch events
	public boolean click(final int type, final Vector2 touchPoint) {
		boolean result = false;
		
		// Only TOUCH_UP is tested; any other type returns false. This never changes clicked,
		// so callers must call setClicked themselves.
		switch(type) {
			case TouchEvent.TOUCH_UP :
				if(OverlapTester.pointInRectangle(this.bounds, touchPoint)) {
					// change to click state
					result = true;
				}
				break;
		}
		
		return result;
	}
}
