/*
 * A camera viewpoint that slides horizontally by drag offsets. It is clamped so its
 * FRUSTUM_WIDTH-wide view stays inside the 800-wide stage, and its bounds stay centred on its
 * position.
 */
package com.valnelin.sorumtower.game.stage004.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

// 視点アイテム
public class ViewPoint013 extends DynamicGameObject implements SorumObject{

	public final static float WIDTH  = Settings.FRUSTUM_WIDTH,
							HEIGHT = 800f;
	public final static float MIN_X = WIDTH/2f;
	public final static float MAX_X = 800f -WIDTH/2f;
	
	public ViewPoint013(){
		this(400f, 400f);
	}
	public ViewPoint013(float x, float y){
		super(x,y, WIDTH,HEIGHT);
	}
	
	public void center(){
		position.x = 400f;
	}
	
	public void update(float deltaTime, float moveX){
		position.add(moveX, 0);
		// Clamping happens before the bounds are rebuilt, so the bounds follow the final in-range
		// position.
		adjustPosition();
		
		// update bounds.lowerLeft
		bounds.lowerLeft.set(position).sub(bounds.width/2f, bounds.height/2f);
	}
	
	/** 範囲外に移動しないように位置を調整する */
	private void adjustPosition(){
		// x 座標の調整を行う
		if(position.x < MIN_X)
			position.x = MIN_X;
		if(position.x > MAX_X)
			position.x = MAX_X;
		
	}

}
