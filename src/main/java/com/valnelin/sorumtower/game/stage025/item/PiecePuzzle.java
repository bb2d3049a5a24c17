package com.valnelin.sorumtower.game.stage025.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

/**
 * A square tile that holds a picture number and a selection flag, and is hit-tested against a
 * touch point.
 */
public class PiecePuzzle extends GameObject {

    public static final float WIDTH = 78.0f;
    public static final float HEIGHT = 78.0f;

    private int num;
    private boolean clicked; // 선택된 puzzle...

    public PiecePuzzle(float x, float y, int num) {
        super(x, y, WIDTH, HEIGHT);
        this.num = num;
        clicked = false; // 선택되지 않은 상태...
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    // touch 가 끝났을때 클릭 될 그림 puzzle
    public boolean click(int type, Vector2 touchPoint) {

        boolean result = false;

        // Only TOUCH_UP counts. Down and drag events always return false, so a press
        // registers once, on release.
        switch (type) {
            // 고정된 puzzle touch end - UP
            case TouchEvent.TOUCH_UP:
                if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    result = true;
                }
                break;
        }
        return result;
    }
}
