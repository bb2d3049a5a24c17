/*
 * An overlay that grows from zero to its full 680 by 1136 size while fading out. show resets it,
 * makes it visible and stores an item. update raises zoom by ZOOM_SPEED per second and caps it at
 * 1, which also sets complete. The size and alpha getters are all derived from zoom.
 */
package com.valnelin.sorumtower.game.stage039.item;

import com.valnelin.framework.GameObject;

public class SkullZoom extends GameObject {
	public static final float WIDTH = 680f;
	public static final float HEIGHT = 1136f;
	public static final float INI_X = 0f;
	public static final float INI_Y = 400f;
	
	private static final float ZOOM_SPEED = 1f;
	
	private boolean visible;
	private float zoom;
	private boolean complete;
	private int item = 0;
	
	public SkullZoom() {
		super(INI_X,INI_Y,WIDTH,HEIGHT);
		init();
	}
	
	/**
	 * Called from the constructor and from show, so every show starts again from zoom 0.
	 */
	private void init() {
		zoom = 0f;
		visible = false;
		complete = false;
	}
	
	public void show(int item) {
		init();
		visible = true;
		this.item = item;
	}
	
	public int getItem() {
		return item;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public boolean isComplete() {
		return complete;
	}
	
	public void update(float deltaTime) {
		if (visible) {
			zoom += ZOOM_SPEED * deltaTime;
			if (zoom > 1) {
				zoom = 1;
				complete = true;
			}
		}
	}
	
	public float getWidth() {
		return WIDTH * zoom;
	}
	
	public float getHeight() {
		return HEIGHT * zoom;
	}
	
	/**
	 * Alpha falls as zoom rises: a quarter second after show, zoom is 0.25, size is 170 by 284 and
	 * alpha is 0.75.
	 */
	public float getAlpha() {
		return 1f - zoom;
	}
}
