/*
 * Holds the hint picture's size, its start position (401, 158.5) and a visibility flag that starts
 * true; outside the fade, GameStage009Screen draws it at 464 by 167 only while the flag is set.
 */
package com.valnelin.sorumtower.game.stage009.item;

import com.valnelin.framework.GameObject;

public class HintDraw extends GameObject {

	public static final float WIDTH = 464f;
	public static final float HEIGHT = 167f;

	public static final float INI_X = 401f;
	public static final float INI_Y = 158.5f;
	
	private boolean visible;
	
	public HintDraw() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		visible = true;
	}
	
	public void show() {
		this.visible = true;
	}
	
	public void hide() {
		this.visible = false;
	}
	
	public boolean isVisible()  {
		return this.visible;
	}
}
