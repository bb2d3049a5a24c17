/*
 * Enlarged view of one gear piece, opened by the screen when an inventory item is selected. show
 * stores the piece but becomes visible only for a non-negative piece number. A TOUCH_UP inside the
 * bounds hides it again.
 */
package com.valnelin.sorumtower.game.stage034.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class PieceGearZoom extends GameObject {
	public static final float INI_X = 0;
	public static final float INI_Y = 400;
    public static final float WIDTH = 480;
    public static final float HEIGHT = 480;
    
    private boolean visible = false;
	private int item = -1;
    
	public PieceGearZoom() {
		super(INI_X, INI_Y, WIDTH, HEIGHT);
	}

	public void show(int item) {
		this.item = item;
		if(item > -1)
			visible = true;
	}

	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getItem() {
		return item;
	}

    public boolean click(int type, Vector2 touchPoint) {
		boolean result = false;
    	
    	if(visible) {
        	switch(type) {
    		case Input.TouchEvent.TOUCH_UP:
    			if(OverlapTester.pointInRectangle(bounds, touchPoint))
    				visible = false;
    			break;
        	}
    	}
		
		return result;
    }

    /**
     * Follows the given camera x, and the bounds are recomputed on every call so that taps land
     * where the panel is drawn.
     */
    public void update(float moveX) {
		position.x = INI_X + moveX;

		bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
	}

}
