package com.valnelin.sorumtower.game.stage016.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint037 extends DynamicGameObject implements SorumObject {
	public static final float WIDTH = Settings.FRUSTUM_WIDTH; 
	public static final float HEIGHT = 800;
	public static final float MIN_X = WIDTH / 2;
	public static final float MAX_X = 800 - WIDTH / 2;
		
	public ViewPoint037() {
		this(450, 400);
	}
	
	public ViewPoint037(float ini_x, float ini_y) {
		super(ini_x, ini_y, WIDTH, HEIGHT);		
	}
	
	/**
	 * Only position moves here; bounds catch up on the next update.
	 */
	public void center(){
		position.x = 400;
	}
	
	/**
	 * deltaTime is unused, so moveX is added directly as an offset. x is clamped to MIN_X..MAX_X
	 * before bounds are rebuilt, which keeps the view inside the 800-wide world.
	 */
	public void update(float deltaTime, float moveX) {				
		position.add(moveX, 0);
		adjustPosition();			
		this.bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}	
	
	private void adjustPosition(){
		if(position.x < MIN_X) position.x = MIN_X;
		if(position.x > MAX_X) position.x = MAX_X;		
	}
	
}
