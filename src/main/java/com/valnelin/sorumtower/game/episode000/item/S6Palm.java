/*
 * A palm sprite that, once shown, zooms from 0.25 to 1. getWidth, getHeight and getAlpha all scale
 * with zoom, so alpha falls from 0.75 to 0 as the sprite grows.
 */
package com.valnelin.sorumtower.game.episode000.item;

import com.valnelin.framework.GameObject;

public class S6Palm extends GameObject {
	public static final float INI_X = 245.5f;
	public static final float INI_Y = 344f;
	public static final float WIDTH = 1836f;
	public static final float HEIGHT = 2248f;

	/**
	 * One full unit of zoom per TIME_LINE[6] seconds, so the climb from 0.25 takes three quarters
	 * of that entry.
	 */
	private static final float ZOOM_SPEED = 1f / S6Scenario.TIME_LINE[6];
	
	private float zoom;
	private boolean visible;
	private boolean complete;
	
	public S6Palm() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
		
		zoom = 0.25f;
		visible = false;
		complete = false;
	}
	
	public void show() {
		visible = true;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public boolean isComplete() {
		return complete;
	}
	
	public float getZoom() {
		return zoom;
	}
	
	public void update(float deltaTime) {
		if(visible == true) {
			// Nothing changes before show; complete becomes true on the frame zoom passes 1, where
			// zoom is clamped.
			zoom += ZOOM_SPEED * deltaTime;
			if(zoom > 1f) {
				zoom = 1f;
				complete = true;
			}
		}
	}
	
	public float getWidth() {
		return zoom * WIDTH; 
	}
	public float getHeight() {
		return zoom * HEIGHT; 
	}
	
	public float getAlpha() {
		return 1f - zoom;
	}
}
