/*
 * Walk phase: a timed animation with the same position and 61 by 80 size as the standby, so the
 * walk begins where the standby stood; hide ends it.
 */
package com.valnelin.sorumtower.game.episode004.item;

import com.valnelin.sorumtower.game.items.AnimationObject;

public class GirlMove extends AnimationObject {
	public static final float INI_X = 434.5f;		// Item Position
	public static final float INI_Y = 277f;
	public static final float WIDTH = 61f;			// Item Image Size
	public static final float HEIGHT = 80f;
	
	public GirlMove(float duration) {
		super(INI_X, INI_Y, WIDTH, HEIGHT, duration);
	}

	public void hide() {
		this.started = false;
	}
}
