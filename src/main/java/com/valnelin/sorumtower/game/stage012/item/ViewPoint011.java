/*
 * A camera target that scrolls horizontally by a given offset. It is clamped so that a view
 * FRUSTUM_WIDTH wide stays inside an 800-wide scene. For example, MIN_X = WIDTH/2 keeps the left
 * edge at 0 or more.
 */
package com.valnelin.sorumtower.game.stage012.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint011 extends DynamicGameObject implements SorumObject {
    public static final float HEIGHT = 800f;
    public static final float WIDTH = Settings.FRUSTUM_WIDTH;
    public static final float MIN_X, MAX_X;

    static {
        MIN_X = WIDTH / 2;
        MAX_X = 800f - WIDTH / 2;
    }

    public ViewPoint011() {
        this(400f, 400f);
    }
    public ViewPoint011(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
    }

    /**
     * This sets only x, and bounds keeps its old value until the next update call.
     */
    public void center() {
        position.x = 400f;
    }

    /**
     * Movement depends only on x, not on elapsed time. The offset is added, clamped, and then
     * bounds is rebuilt.
     */
    public void update(float deltaTime,float x) {
        position.add(x, 0);
        adjustPosition();
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }

    private void adjustPosition() {
        if (position.x < MIN_X) position.x = MIN_X;
        if (position.x > MAX_X) position.x = MAX_X;
    }
}
