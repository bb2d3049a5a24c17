/*
 * Models a tall draggable elevator whose centre y follows vertical touch drags within MIN_Y to
 * MAX_Y. Every move shifts three cages and two ropes by the same offset, so they travel together.
 * When a drag ends, the position snaps to the nearest of three stop heights if it is within 15
 * units of one; at a stop, getItem reports the item in the cage there. update accumulates frame
 * time, which updatePostion uses to throttle the drag sound sent through the listener. Touch
 * events must reach click in down, dragged, up order for a drag to register.
 */
package com.valnelin.sorumtower.game.stage033.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

import java.util.ArrayList;
import java.util.List;

public class Elevator extends GameObject implements SorumObject {

    public static final float INI_X = 397;
    public static final int CAGES_NUM = 3;

    public static final float MIN_Y = -1003.5f;
    public static final float MAX_Y = 1818.5f;

    public static final int ROPES_NUM = 2;

    /**
     * Start heights are 1411 apart, and each OPEN_Y is MIN_Y plus a multiple of 1411, so at
     * OPEN_Y[i] cage i lands at y 407.5; for i = 2 the offset is 1818.5 - (-1003.5) = 2822, and
     * -2414.5 + 2822 = 407.5. Each rope starts midway between two cages.
     */
    public static final float CAGE_Y[] = { 407.5f, -1003.5f, -2414.5f };
    public static final float ROPE_Y[] = { -298, -1709 };
    public static final float OPEN_Y[] = { -1003.5f, 407.5f, 1818.5f };

    public static final float WIDTH = 270;
    public static final float HEIGHT = 3433;

    /**
     * Item index per cage, overwritten in the constructor and read by stop index in getItem.
     */
    private int item[] = { 0, 1, 2 };
    private boolean visible = true;

    public List<ElevatorCage> cages;
    public List<ElevatorRope> ropes;
    private final ElevatorListener listener;

    public static interface ElevatorListener {
        public void drag();
    }

    private static final float SOUND_TIME = 1.0f;
    private float stateTime;

    /**
     * MIN_Y plus a fraction, from Settings.rnd.nextFloat(), of the 2822-unit span.
     */
    public static float getIniY() {
        return MIN_Y + (MAX_Y - MIN_Y) * Settings.rnd.nextFloat();
    }

    public Elevator(ElevatorListener listener) {
        super(INI_X, getIniY(), WIDTH, HEIGHT);

        cages = new ArrayList<ElevatorCage>(CAGES_NUM);
        for (int i = 0; i < CAGES_NUM; i++) {
            cages.add(new ElevatorCage(CAGE_Y[i]));
        }

        ropes = new ArrayList<ElevatorRope>(ROPES_NUM);
        for (int i = 0; i < ROPES_NUM; i++) {
            ropes.add(new ElevatorRope(ROPE_Y[i]));
        }

        // Places the cages and ropes to match the random start height before anything is drawn.
        updateItem();

        List<Integer> nums = new ArrayList<Integer>(CAGES_NUM);
        for (int i = 0; i < CAGES_NUM; i++) {
            nums.add(i);
        }
        for (int i = 0; i < CAGES_NUM; i++) {
            // Each cage's item is drawn through Settings.randomNumber from the list 0, 1, 2.
            item[i] = Settings.randomNumber(nums);
        }

        view_y = 0;
        this.listener = listener;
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

    /**
     * Clamping writes exactly MIN_Y or MAX_Y, which equal OPEN_Y[0] and OPEN_Y[2], so dragging to
     * either end makes the elevator openable without a snap.
     */
    private void adjustPosition() {
        if (position.y < MIN_Y) position.y = MIN_Y;
        if (position.y > MAX_Y) position.y = MAX_Y;
    }

    /**
     * Moves, clamps, re-places the parts, then re-centres the touch box so the next hit test uses
     * the moved bounds.
     */
    public void updatePostion(float drag_y) {
        // Update y
        position.add(0, drag_y);
        adjustPosition();

        // Update item
        updateItem();

        // Update bounds
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);

        // Drag sound, at most once per SOUND_TIME
        if (drag_y != 0 && stateTime > SOUND_TIME) {
            // stateTime only grows in update, so the first sound needs more than 1 s of updates
            // after construction, and zero moves never play it.
            listener.drag();
            stateTime = 0;
        }
    }

    public void update(float deltaTime) {
        stateTime += deltaTime;
    }

    private void updateItem() {
        // Offset from the lowest position: 0 at MIN_Y and 2822 at MAX_Y, added to each part's
        // start height.
        float dis_y = position.y - MIN_Y;

        for (ElevatorCage cage : cages) {
            cage.update(dis_y);
        }

        for (ElevatorRope rope : ropes) {
            rope.update(dis_y);
        }
    }

    /**
     * Exact float match, so this is true only after clamping or adjustOpenPosition has set y to a
     * stop value.
     */
    public boolean isOpenable() {
        for (int i = 0; i < CAGES_NUM; i++) {
            if (position.y == OPEN_Y[i]) return true;
        }
        return false;
    }

    /**
     * Between stops this returns -1.
     */
    public int getItem() {
        for (int i = 0; i < CAGES_NUM; i++) {
            if (position.y == OPEN_Y[i]) return item[i];
        }
        return -1;
    }

    /**
     * Snaps only when strictly within 15 units of a stop: y 420 becomes 407.5, while y 423 stays.
     */
    private void adjustOpenPosition() {
        for (int i = 0; i < CAGES_NUM; i++) {
            if (position.y > OPEN_Y[i] - 15 && position.y < OPEN_Y[i] + 15) {
                position.y = OPEN_Y[i];
                updateItem();
                break;
            }
        }
    }

    // 2 while a drag started on the elevator, 1 otherwise
    private int state;

    /**
     * Touch y from the previous drag event, so each TOUCH_DRAGGED moves by the change since then,
     * not since the touch down.
     */
    private float view_y;

    /**
     * Events: TOUCH_DOWN, TOUCH_DRAGGED, TOUCH_UP. Returns true only on a touch-up inside bounds
     * that ends a drag begun inside.
     */
    public boolean click(int event, Vector2 touchPoint) {
        boolean drag = false;

        // Before the first TOUCH_DOWN, state is 0, which counts as not dragging.
        switch (event) {
        case TouchEvent.TOUCH_DOWN: // touch down
            if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                view_y = touchPoint.y;
                state = 2;
            } else {
                state = 1;
            }
            break;

        case TouchEvent.TOUCH_DRAGGED: // touch dragged
            if (state == 2) {
                if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    float move_y = touchPoint.y - view_y;
                    updatePostion(move_y);
                    view_y = touchPoint.y;
                } else {
                    // Leaving the bounds mid-drag ends the drag and snaps, and later drag events
                    // are ignored until a new touch down inside.
                    state = 1;
                    adjustOpenPosition();
                }
            }
            break;

        case TouchEvent.TOUCH_UP: // touch up
            if (state == 2) {
                if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    drag = true;
                    adjustOpenPosition();
                }
                // A release outside the bounds only ends the drag, with no snap and a false
                // result.
                state = 1;
            }
            break;
        }

        return drag;
    }
}
