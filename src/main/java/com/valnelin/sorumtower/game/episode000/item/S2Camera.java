/*
 * Fixed sprite whose position and size go straight to GameObject; it holds no other state.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.framework.GameObject;

public class S2Camera extends GameObject {
	public static final float INI_X = 242.5f;
	public static final float INI_Y = 48.5f;
	public static final float WIDTH = 191f;
	public static final float HEIGHT = 35f;
		
	public S2Camera() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
