package com.valnelin.sorumtower.game.stage021.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

/**
 * Horizontal camera target over an 800-wide scene.
 */
public class ViewPoint034 extends DynamicGameObject implements SorumObject {

    /** 가로 넓이. */
    public static final float WIDTH = Settings.FRUSTUM_WIDTH;
    /** 세로 길이. */
    public static final float HEIGHT = 800;

    /** 최소 X값. */
    public static final float MIN_X = WIDTH / 2;
    /** 최대 X값. */
    public static final float MAX_X = 800 - (WIDTH / 2);

    public ViewPoint034() {
        this(400, 400);
    }

    public ViewPoint034(float x, float y) {
        super(x, y, WIDTH, HEIGHT);
    }

    /** 위치 중앙으로 초기화. */
    public void center() {
        position.x = 400;
    }

    /** 위치 업데이트. */
    public void update(float deltaTime, float moveX) {
        // moveX is added as is, without deltaTime, so callers pass a distance per call such as
        // a drag delta.
        position.add(moveX, 0);
        adjustPosition();
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }

    /** 업데이트 후 위치 조정. */
    private void adjustPosition() {
        // Keeps the view's half width inside 0..800, so the view never shows past the scene edges.
        if (position.x < MIN_X) {
            position.x = MIN_X;
        }
        if (position.x > MAX_X) {
            position.x = MAX_X;
        }
    }
}
