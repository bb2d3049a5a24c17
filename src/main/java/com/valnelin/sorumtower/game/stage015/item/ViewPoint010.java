/*
 * Camera anchor 800 tall whose centre moves horizontally by a per-frame offset and is clamped so a
 * view of frustum width stays inside x 0 to 800.
 */
package com.valnelin.sorumtower.game.stage015.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint010 extends DynamicGameObject implements SorumObject {
    public static final float WIDTH = Settings.FRUSTUM_WIDTH;
    public static final float HEIGHT = 800.0f;
    public static final float MIN_X = WIDTH / 2.0f;
    public static final float MAX_X = 800.0f - WIDTH / 2.0f;

    public ViewPoint010() {
        this(400.0f, 400.0f);
    }

    public ViewPoint010(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
    }

    public void center() {
        // Bounds are not recomputed here; they catch up on the next update.
        position.x = 400.0f;
    }

    public void update(float deltaTime, float moveX) {
        position.add(moveX, 0.0f);
        adjustPosition();
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height
                / 2);
    }

    /**
     * For a frustum width w, x is held in [w/2, 800 − w/2]; the move is applied first, then
     * clamped.
     */
    private void adjustPosition() {
        if (position.x < MIN_X)
            position.x = MIN_X;
        if (position.x > MAX_X)
            position.x = MAX_X;
    }
}
