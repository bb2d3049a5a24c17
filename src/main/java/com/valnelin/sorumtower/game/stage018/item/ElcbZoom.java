/*
 * A zoomed panel that starts hidden and is shown or hidden on request. While it is visible,
 * releasing a touch outside its bounds hides it. update keeps its centre x tied to the view
 * offset, so the panel moves with the camera.
 */
package com.valnelin.sorumtower.game.stage018.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class ElcbZoom extends GameObject {

    public static final float INI_X = 0.0f;
    public static final float INI_Y = 400;
    public static final float WIDTH = 480;
    public static final float HEIGHT = 375;

    private boolean visible;

    public ElcbZoom() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);

        visible = false;
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean click(int type, Vector2 touchPoint) {
        boolean result = false;
        // While hidden, every event is ignored, so taps pass through without changing state.
        if (visible) {
            switch (type) {
                case Input.TouchEvent.TOUCH_UP:
                    // Only a release outside the rectangle closes the panel. Taps inside keep it
                    // open.
                    if (!OverlapTester.pointInRectangle(bounds, touchPoint)) {
                        visible = false;
                    }
                    break;
                case Input.TouchEvent.TOUCH_DOWN:
                    break;
                case Input.TouchEvent.TOUCH_DRAGGED:
                    break;
            }
        }

        return result;
    }

    public void update(float view_x) {
        // Only x follows the view and y stays at INI_Y. For example, view_x 200 puts the centre at
        // x 200.
        position.x = INI_X + view_x;
        // The lower-left corner is rebuilt from the new centre, so hit tests match the shifted
        // position.
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }
}
