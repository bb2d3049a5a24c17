/*
 * Tracks a camera centre that pans only horizontally. update() adds moveX to x, clamps it so a
 * view WIDTH wide stays inside an 800-unit-wide scene, then rebuilds bounds from the clamped
 * position.
 */
package com.valnelin.sorumtower.game.stage025.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint030  extends DynamicGameObject implements SorumObject {

    public static final float WIDTH = Settings.FRUSTUM_WIDTH;
    public static final float HEIGHT = 800;
    public static final float MIN_X = WIDTH / 2;
    public static final float MAX_X = 800 - WIDTH / 2;

    public ViewPoint030() {
        this(400, 400);
    }

    public ViewPoint030(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
    }

    public void center() {
        position.x = 400;
    }

    public void update(float deltaTime, float moveX) {
        position.add(moveX, 0);
        adjustPosition();
        // Bounds must follow the clamped position, so this runs after adjustPosition().
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }

    private void adjustPosition() {
        if(position.x < MIN_X)
            position.x = MIN_X;
        if(position.x > MAX_X)
            position.x = MAX_X;
    }
}
