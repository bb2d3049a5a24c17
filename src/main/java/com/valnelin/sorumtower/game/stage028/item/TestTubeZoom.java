/*
 * Enlarged test tube view that is shown on demand and closed by tapping outside it. Its 392 by 454
 * box is centered on the view's x offset. update must therefore run each frame with the current
 * view position to keep hit tests lined up with the screen.
 */
package com.valnelin.sorumtower.game.stage028.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

/** 클릭하면 나오는 테스트 튜브
 *
 */
public class TestTubeZoom extends GameObject {

    public static final float HEIGHT = 454;
    public static final float INI_X = 0;
    public static final float INI_Y = 800/2;
    public static final float WIDTH = 392;

    private boolean visible;

    public TestTubeZoom() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);

        visible = false;
    }

    public void show(){
        visible = true;
    }
    public void hide(){
        visible = false;
    }
    public boolean isVisible() {
        return visible;
    }

    public boolean click(int touchType, Vector2 touchPoint) {
        boolean isHit = false;
        if (visible){
            switch (touchType) { // 터치 이벤트 타입
                case Input.TouchEvent.TOUCH_UP:
                    // A release outside the box closes the view. Releases inside, presses and
                    // drags leave it open, and nothing happens at all while it is hidden.
                    if (!OverlapTester.pointInRectangle(bounds, touchPoint)) {
                        visible = false;
                    }
                    break;
                case Input.TouchEvent.TOUCH_DRAGGED:
                    break;
                case Input.TouchEvent.TOUCH_DOWN:
                    break;
            }
        }
        return isHit;
    }


    public void update(final float view_x){
        position.x = INI_X + view_x;

        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }

}
