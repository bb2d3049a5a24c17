/*
 * A view object whose centre is moved sideways by a given amount and then clamped, so a view as
 * wide as the frustum never leaves an 800-wide scene.
 */
package com.valnelin.sorumtower.game.stage019.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint024 extends DynamicGameObject implements SorumObject {
    public static final float WIDTH = Settings.FRUSTUM_WIDTH;
    public static final float HEIGHT = 800;

    /**
     * The limits keep the view's left edge at 0 or more and its right edge at 800 or less. If the
     * width were 800, both limits would be 400 and the view could not move.
     */
    public static final float MIN_X = WIDTH / 2;
    public static final float MAX_X = 800 - WIDTH / 2;

    public ViewPoint024() {
        this(400, 400);
    }

    public ViewPoint024(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
    }

    public void center() {
        this.position.x = 400;
    }

    /**
     * deltaTime is unused. moveX is added directly, then the centre is clamped and the bounds are
     * rebuilt from it.
     */
    public void update(float deltaTime, float moveX) {
        this.position.add(moveX, 0);
        adjustPosition();
        bounds.lowerLeft.set(position).sub(bounds.width / 2,
                bounds.height / 2);
    }

    private void adjustPosition() {
        if (this.position.x < MIN_X)
            this.position.x = MIN_X;
        if (this.position.x > MAX_X)
            this.position.x = MAX_X;
    }

}
