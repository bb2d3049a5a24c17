/*
 * A zoomed panel that opens with show and closes on an outside tap, and that times a press held on
 * it. longClick starts or cancels the press from touch events. update moves the panel with the
 * view and adds to stateTime only while the press stays active. isLongClicked then turns the
 * elapsed time into a result code by comparing the held item with the stored one.
 */
package com.valnelin.sorumtower.game.stage019.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.InventoryBox;
import com.valnelin.sorumtower.game.items.SorumObject;

public class FingerScanZoom extends GameObject implements SorumObject {
    public static final float INI_X = 0;
    public static final float INI_Y = 400;
    public static final float WIDTH = 246;
    public static final float HEIGHT = 300;

    /**
     * 0 while idle or pressing, 1 after a long press with a different item, and 2 after one with
     * the matching item.
     */
    private int index;
    private int item;
    private boolean visible = false;

    private static final int WAITING_LONGCLICK = 1;
    private static final int LONGCLICKING = 2;
    private int state;
    /**
     * Seconds the current press has been held. update adds to it and resets it whenever the press
     * is not active.
     */
    private float stateTime;
    private static final float LONGCLICK_TIME = 1.5f;

    public FingerScanZoom(int item) {
        super(INI_X, INI_Y, WIDTH, HEIGHT);
        this.item = item;
        this.index = 0;

        stateTime = 0;
        state = WAITING_LONGCLICK;
    }

    public void show() {
        visible = true;
        index = 0;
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

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public boolean isLongClicking() {
        return state == LONGCLICKING;
    }

    /**
     * Returns 0 until more than 1.5 s have built up. Then it records and returns 2 for a matching
     * item or 1 otherwise, and goes back to waiting, so the next update clears stateTime. With
     * deltaTime 0.5, stateTime runs 0.5, 1.0, 1.5 (not above the limit), then 2.0, which triggers.
     */
    public int isLongClicked(int item) {
        int result = 0;
        if (stateTime > LONGCLICK_TIME) {
            if (this.item == item) {
                index = 2;
            } else {
                index = 1;
            }
            state = WAITING_LONGCLICK;
            result = index;
        }
        return result;
    }

    /**
     * A touch-up outside the panel hides it. A tap that lands on a visible inventory box leaves it
     * open, so an item can be picked while the panel shows.
     */
    public boolean click(int type, Vector2 touchPoint, InventoryBox inventoryBox) {
        boolean result = false;

        if (visible) {
            switch (type) {
            case Input.TouchEvent.TOUCH_UP:
                if (!OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    if (!inventoryBox.isVisible()
                            || !OverlapTester.pointInRectangle(inventoryBox.bounds, touchPoint)) {
                        visible = false;
                    }
                }
                break;

            default:
                break;
            }
        }
        return result;
    }

    /**
     * Only a press that starts inside the panel arms timing, and it resets index to 0. Releasing,
     * or dragging outside the bounds, cancels it.
     */
    public boolean longClick(int type, Vector2 touchPoint) {
        boolean result = false;

        switch (type) {
        case Input.TouchEvent.TOUCH_DOWN:
            if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                result = true;
                index = 0;
                state = LONGCLICKING;
            } else {
                state = WAITING_LONGCLICK;
            }
            break;

        case Input.TouchEvent.TOUCH_UP:
            if (state == LONGCLICKING) {
                state = WAITING_LONGCLICK;
            }
            break;

        case Input.TouchEvent.TOUCH_DRAGGED:
            if (state == LONGCLICKING) {
                if (!OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    state = WAITING_LONGCLICK;
                }
            }
            break;

        default:
            break;
        }

        return result;
    }

    /**
     * The panel stays at a fixed place on screen by adding the view offset to its base x, and its
     * bounds are rebuilt so hit tests match.
     */
    public void update(float deltaTime, float viewX, int item) {
        position.x = INI_X + viewX;
        bounds.lowerLeft.set(position).sub(bounds.width / 2,
                bounds.height / 2);

        // Time builds up only while the press is active, the panel is shown, no matching long
        // press has happened yet (index 2 stops it), and an item is held (item above -1).
        if (state == LONGCLICKING && visible && index != 2 && item > -1) {
            stateTime += deltaTime;
        } else {
            stateTime = 0;
        }
    }
}
