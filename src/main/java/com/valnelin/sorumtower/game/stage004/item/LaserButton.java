/*
 * A tappable laser switch placed at one of four fixed positions chosen by index. Each touch-up
 * inside its 60×60 bound toggles the visible flag and reports the new state to the caller.
 */
package com.valnelin.sorumtower.game.stage004.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class LaserButton extends GameObject {
	public final static float[] INI_X = { 71, 281, 597.5f, 763.5f };
	public final static float[] INI_Y = { 341, 44.5f, 223, 508.5f };
	
	public final static float[] WIDTH = { 20, 28, 25, 13 };
	public final static float[] HEIGHT = { 30, 19, 26, 27 };
	
	public final static float BOUND_W = 60f, BOUND_H = 60f;
	
	private int index;
	private boolean visible;	// レーザー点灯ボタンが可視かどうか

	/**
	 * index must be 0 to 3 because it indexes the four-element position arrays; any other value
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public LaserButton(int index){
		super(INI_X[index],INI_Y[index], BOUND_W, BOUND_H);
		this.index = index;
		visible = false; 	// 最初は不可視
	}

	public void show(){
		this.visible = true;
	}
	public void hide(){
		this.visible = false;
	}
	public boolean isVisible(){
		return this.visible;
	}
	public int getIndex(){
		return index;
	}
	
	// 座標タッチ判定
	// 透明領域もバウンドの一部とみなす
	public int click(final int type, final Vector2 touchPoint){
		// 0 means nothing happened: either a type other than 1, or a touch-up outside the bound.
		int status = 0;
		switch(type){
		case 1:	// タッチアップ
			if( OverlapTester.pointInRectangle(bounds, touchPoint) ){
				visible = !visible;
				status = visible? 1 :2; // 点灯=1, 消灯=2
			}
			break;
		}
		return status;
	}

}
