/*
 * A camera anchor that pans only horizontally across an 800-wide scene. update adds the drag
 * offset to x, clamps x so a frustum-wide view stays inside the scene, then recentres bounds.
 */
package com.valnelin.sorumtower.game.stage047.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint048 extends DynamicGameObject implements SorumObject {
    public static final float WIDTH = Settings.FRUSTUM_WIDTH;
    public static final float HEIGHT = 800;
    /**
     * For a frustum 480 wide, x would be held within 240 to 560.
     */
    public static final float MIN_X = WIDTH / 2;
    public static final float MAX_X = 800 - WIDTH / 2;

    public ViewPoint048() {
        this(800.0f / 2, 800.0f / 2);
    }

    public ViewPoint048(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
    }

    /**
     * Only x is reset, and bounds are not moved until the next update call.
     */
    public void center() {
        position.x = 800.0f / 2;
    }

    public void update(float deltaTime, float moveX) {
        position.add(moveX, 0);
        adjustPosition();
        bounds.lowerLeft.set(position).sub(
                bounds.width / 2, bounds.height / 2);
    }

    private void adjustPosition() {
        if (position.x < MIN_X)
            position.x = MIN_X;
        if (position.x > MAX_X)
            position.x = MAX_X;
    }
}
