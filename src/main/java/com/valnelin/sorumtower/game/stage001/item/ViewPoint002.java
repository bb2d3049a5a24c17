/*
 * A scrolling view point that the stage camera follows. update() adds a horizontal move and clamps
 * x between MIN_X and MAX_X before rebuilding bounds around the new centre.
 */
package com.valnelin.sorumtower.game.stage001.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint002 extends DynamicGameObject implements SorumObject {
	
	public static final float WIDTH = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800f;
	/**
	 * The view can't pass half its width from either edge, so the camera never shows beyond the
	 * scroll range.
	 */
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = HEIGHT - (WIDTH / 2);

	public ViewPoint002() {
		this(400f, 400f);
	}
	
	public ViewPoint002(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		// This sets x with no clamping and leaves bounds as they were until the next update().
		position.x = 400f;
	}
	
	public void update(float deltaTime, float view_move) {
		// The move is added unscaled by deltaTime. A positive value scrolls right.
		position.add(view_move, 0);
		adjustPosition();
		
		bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
	}

	// keeps the view inside the horizontal scroll range
	private void adjustPosition() {
		if (position.x < MIN_X) position.x = MIN_X;
		if (position.x > MAX_X) position.x = MAX_X;
	}
	
}
