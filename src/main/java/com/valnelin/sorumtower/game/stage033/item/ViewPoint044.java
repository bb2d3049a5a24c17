/*
 * A view window FRUSTUM_WIDTH wide and 800 high that moves only along x. It is clamped so its left
 * edge stays at or right of 0 and its right edge at or left of 800. By default, and after
 * center(), x is 400.
 */
package com.valnelin.sorumtower.game.stage033.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint044 extends DynamicGameObject implements SorumObject {
    public final static float WIDTH = Settings.FRUSTUM_WIDTH;
    public final static float HEIGHT = 800;
    public final static float MIN_X = WIDTH / 2;
    public final static float MAX_X = HEIGHT - WIDTH / 2;

    public ViewPoint044() {
        this((HEIGHT / 2), (HEIGHT / 2));
    }

    public ViewPoint044(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
    }

    public void center() {
        position.x = HEIGHT / 2;
    }

    /**
     * deltaTime is unused; moveX is applied as given, then clamped, and the bounds are re-centred
     * on the result.
     */
    public void update(float deltaTime, float moveX) {
        position.add(moveX, 0);
        adjustPosition();

        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }

    private void adjustPosition() {
        if (position.x < MIN_X) position.x = MIN_X;
        if (position.x > MAX_X) position.x = MAX_X;
    }
}
