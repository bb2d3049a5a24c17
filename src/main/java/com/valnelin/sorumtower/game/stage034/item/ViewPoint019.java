/*
 * Horizontal camera target. update shifts x by the drag delta and clamps it to the range WIDTH / 2
 * to 800 - WIDTH / 2, keeping a view of WIDTH inside 0 to 800 along x.
 */
package com.valnelin.sorumtower.game.stage034.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint019 extends DynamicGameObject implements SorumObject {
    public static final float WIDTH = Settings.FRUSTUM_WIDTH;
    public static final float HEIGHT = 800;
    public static final float MIN_X = WIDTH / 2;
    public static final float MAX_X = HEIGHT - WIDTH / 2;
    
    public ViewPoint019() {
        this(400, 400);
    }
    
    public ViewPoint019(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
    }
    
    public void center() {
    	position.x = 400;
    }

    public void update(float deltaTime, float moveX) {
    	// Only x moves; y keeps its starting value.
    	position.add(moveX, 0);
        adjustPosition();

        // Calculate the new bounding rectangle.
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }

    /**
     * For example, with x at MIN_X and a delta of -50, x stays at MIN_X.
     */
    private void adjustPosition() {
    	if(position.x < MIN_X)
    		position.x = MIN_X;
    	if(position.x > MAX_X)
    		position.x = MAX_X;
    }
}
