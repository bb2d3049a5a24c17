/*
 * Camera anchor that moves only horizontally by drag offsets, clamped so that a view of frustum
 * width stays inside an 800-unit-wide scene.
 */
package com.valnelin.sorumtower.game.stage035.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint022 extends DynamicGameObject implements SorumObject{
	public static final float WIDTH  = Settings.FRUSTUM_WIDTH;
	public static final float HEIGHT = 800.0f;
	public static final float MIN_X = WIDTH/2;
	public static final float MAX_X = 800.0f - WIDTH/2;
	
	public ViewPoint022() {
		this(400.0f, 400.0f);
	}
	
	public ViewPoint022(float x, float y) {
		super(x, y, WIDTH, HEIGHT);
	}
	
	public void center() {
		position.x = 400.0f;
	}
	
	public void update(float deltaTime, float moveX) {
		position.add(moveX, 0);
		adjustPosition();
		// Bounds are re-centred on the clamped position, so hit tests match where the view
		// actually is.
		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}
	
	private void adjustPosition() {
		if(position.x<MIN_X) position.x = MIN_X;
		if(position.x>MAX_X) position.x = MAX_X;
	}
}
