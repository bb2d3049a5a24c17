/*
 * Camera view point that moves sideways by a given distance, then is clamped to the 0 to 800 world
 * span and has its bounds rebuilt around the new center.
 */
package com.valnelin.sorumtower.game.stage028.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

/** 시점을 정하는 클래스
 *
 */
public class ViewPoint021 extends DynamicGameObject implements SorumObject {

    public static final float HEIGHT = 800;
    public static final float WIDTH = Settings.FRUSTUM_WIDTH;
    public static final float MAX_X = 800 - WIDTH/2;
    public static final float MIN_X = WIDTH/2;

    public ViewPoint021() {
        this(400, 400);
    }

    public ViewPoint021(float x, float y) {
        super(x, y, WIDTH, HEIGHT);

    }

    /**
     * Resets only x to the world center 400. The bounds stay stale until the next update.
     */
    public void center(){
        position.x = 400;
    }


    public void update(float delta, final float distance){
        position.add(distance, 0);

        adjustPosition();

        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);


    }


    /**
     * MIN_X and MAX_X sit half a frustum from each edge. When the frustum is narrower than 800, a
     * clamped view keeps its left edge at 0 or more and its right edge at 800 or less.
     */
    private void adjustPosition(){
        if (position.x < MIN_X) {
            position.x = MIN_X;
        }
        if (position.x > MAX_X) {
            position.x = MAX_X;
        }
    }

}
