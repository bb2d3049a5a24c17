/*
 * An 800 by 800 backdrop centred at (400, 400) that covers the whole stage width, with only a
 * visibility flag that starts hidden and is flipped by show and hide.
 */
package com.valnelin.sorumtower.game.stage048.item;

import com.valnelin.framework.GameObject;

/**
 * 날개 뒤 배경
 * 
 */
public class SideBG extends GameObject {

	public static final float WIDTH = 800;
	public static final float HEIGHT = 800;

	public static final float INI_X = 400;
	public static final float INI_Y = 400;

	private boolean visible;

	public SideBG() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		visible = false;
	}

	/**
	 * 보여주기
	 */
	public void show() {
		visible = true;
	}

	/**
	 * 숨기기
	 */
	public void hide() {
		visible = false;
	}

	/**
	 * 눈에 보이는지
	 * 
	 * @return
	 */
	public boolean isVisible() {
		return visible;
	}
}
