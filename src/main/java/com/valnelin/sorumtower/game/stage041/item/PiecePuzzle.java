/*
 * One puzzle piece holding a number, which indexes the piece's image, and a selected flag; both
 * are managed by the caller.
 */
package com.valnelin.sorumtower.game.stage041.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class PiecePuzzle extends GameObject {
	public static final float WIDTH = 78f;
	public static final float HEIGHT = 78f;

	private int num;
	private boolean clicked;
	
	public PiecePuzzle(float x, float y, int num) {
		super(x, y, WIDTH, HEIGHT);
		this.num=num;
		clicked=false;
	}
	
	public int getNum(){
		return num;
	}
	public void setNum(int num){
		this.num=num;
	}
	public boolean isClicked(){
		return clicked;
	}
	public void setClicked(boolean clicked){
		this.clicked=clicked;
	}

	/**
	 * Reports true only for a lift of a finger inside the piece's bounds; it does not change the
	 * selected flag, which the caller handles.
	 */
	public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
		switch(type) {
		case TouchEvent.TOUCH_UP:
			if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
				result = true;
			}
			break;
		}
		return result;
	}
	
}
