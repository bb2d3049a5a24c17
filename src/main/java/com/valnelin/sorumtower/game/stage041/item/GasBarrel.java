/*
 * Tappable gas barrel with its own visibility flag, plus a smaller inventory icon size that keeps
 * the barrel's 123:161 aspect ratio.
 */
package com.valnelin.sorumtower.game.stage041.item;

import com.valnelin.sorumtower.game.items.ButtonObject;

public class GasBarrel extends ButtonObject {
	public static final float WIDTH = 123f;
	public static final float HEIGHT = 161f;
	/**
	 * Scales the width to the 82 icon height; 82 × 123 / 161 is about 62.65.
	 */
	public static final float INVEN_W = 82 * (123f/161f);
	public static final float INVEN_H = 82;
	
	private boolean visible;
	public GasBarrel(float x, float y, boolean v) {
		super(x, y, WIDTH, HEIGHT);
		visible=v;
	}
	
	@Override
	public void show(){
		visible=true;
	}
	public void hide(){
		visible=false;
	}
	
	@Override
	public boolean isVisible(){
		return visible;
	}
}
