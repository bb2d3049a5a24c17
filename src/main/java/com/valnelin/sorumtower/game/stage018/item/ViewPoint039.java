package com.valnelin.sorumtower.game.stage018.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint039 extends DynamicGameObject implements SorumObject {

    public static final float WIDTH = Settings.FRUSTUM_WIDTH;
    public static final float HEIGHT = 800;

    /**
     * The clamp keeps the view inside the 800-wide scene. For example, a frustum width of 480
     * limits x to 240..560.
     */
    public static final float MIN_X = WIDTH / 2;
    public static final float MAX_X = 800 - WIDTH / 2;

    public ViewPoint039() {
        this(400, 400);
    }

    public ViewPoint039(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
    }

    public void center() {
        position.x = 400;
    }

    /**
     * deltaTime is unused. moveX is the drag distance, added as a raw x offset, and x is clamped
     * before the bounds are rebuilt from it.
     */
    public void update(float deltaTime, float moveX) {

        position.add(moveX, 0);

        adjustPosition();

        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }

    private void adjustPosition() {
        if (position.x < MIN_X) {
            position.x = MIN_X;
        }
        if (position.x > MAX_X) {
            position.x = MAX_X;
        }

    }

}
