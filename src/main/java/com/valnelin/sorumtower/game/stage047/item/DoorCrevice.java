/*
 * A tall, narrow tap target centred horizontally that only counts taps made with the matching
 * item. click returns 0 when nothing counts. It returns 1 for an accepted tap that has not yet
 * passed the limit. It returns 2 exactly once, when index flips from 0 to 1. After that, or after
 * hide, it returns 0.
 */
package com.valnelin.sorumtower.game.stage047.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;

public class DoorCrevice extends GameObject {
    public static final float INI_X = 800.0f/2;
    public static final float INI_Y = 370;
    public static final float WIDTH = 50;
    public static final float HEIGHT = 494;
    private static final float CLICK_LIMIT = 2;             // 클릭 제한 횟수
    /**
     * Item id that a tap must carry to count, fixed at construction.
     */
    private int item;
    private boolean visible;
    private int index;
    private int click_count;

    public DoorCrevice(int item) {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        this.item = item;
        visible = true;
        index = 0;
        click_count = 0;
    }

    public void hide() {
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getIndex() {
        return index;
    }

    public int click(int type, Vector2 touchPoint, int item) {
        int ok = 0;
        if (!visible) return ok;
        switch(type) {
            case Input.TouchEvent.TOUCH_UP:
                if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    // Taps count only while index is 0 and the passed item equals this.item. With
                    // CLICK_LIMIT 2, the first and second matching taps return 1, and the third
                    // sets index to 1 and returns 2.
                    if (index == 0 && this.item == item) {
                        click_count++;
                        if (click_count > CLICK_LIMIT) {
                            index = 1;
                            ok = 2;
                        } else {
                            ok = 1;
                        }
                    }
                }
                break;
            default:
        }
        return ok;
    }
}
