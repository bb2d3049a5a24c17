/*
 * A hand that is shown on demand, then hides itself and latches complete once it has been visible
 * for more than 2 seconds. Its x follows the view offset.
 */
package com.valnelin.sorumtower.game.stage014.item;

import com.valnelin.framework.GameObject;

public class MonsterHand extends GameObject {

	public static final float INI_X = -40 + 25.5f;
	public static final float INI_Y = 249;
	public static final float WIDTH = 443;
	public static final float HEIGHT = 498;
	
	private static final float HIDE_TIME = 2;
	
	private boolean visible = false;
	private float stateTime = 0;
	private boolean complete = false;
	
	public MonsterHand() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
	
	public void show() {
		visible = true;
	}
	
	/**
	 * stateTime is not reset here, so a hand hidden early carries on from its partial count when
	 * shown again.
	 */
	public void hide() {
		visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public boolean isComplete() {
		return complete;
	}
	
	public void update(float deltaTime, float viewX) {
		if (visible == true) {
			stateTime += deltaTime;
			if (stateTime > HIDE_TIME) {
				stateTime = 0;
				visible = false;
				complete = true;
			}
		}
		position.x = INI_X + viewX;
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

}
