/*
 * Full-size sprite whose fixed position and size are handed to GameObject, with no behaviour of
 * its own.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.framework.GameObject;

public class S6Face extends GameObject {
	public static final float INI_X = 240f;
	public static final float INI_Y = 400f;
	public static final float WIDTH = 480f;
	public static final float HEIGHT = 800f;
		
	public S6Face() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}
}
