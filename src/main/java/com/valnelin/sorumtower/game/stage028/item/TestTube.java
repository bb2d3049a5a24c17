/*
 * One of three test tubes in a row, placed by index at x offset -147, 0 or 147 plus the current
 * view offset. It holds an item value that mixItem adds to and removeItem clears, and strong
 * shakes can turn it to 0. longClick sets state 2 while a touch is held on the tube, and update
 * adds to stateTime only then. A long click is therefore reported after more than two seconds of
 * holding a mixed, visible tube.
 */
package com.valnelin.sorumtower.game.stage028.item;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.Input;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.sorumtower.game.items.SorumObject;

/** 테스트튜브
 *
 *
 */
public class TestTube extends GameObject implements SorumObject {

    public static final float HEIGHT = 454;
    public static final float INI_Y = 400;
    public static final float WIDTH = 98;
    private static final float LONGCLICK_TIME = 2.0f;
    private static final float SHAKE_LIMIT = 2;
    private static final float SHAKE_THRESHOLD = 1000;
    /**
     * The index picks the horizontal offset. Any index outside 0 to 2 makes the constructor throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final float[] INI_X = {-147, 0, 147};

    private float stateTime;
    private int index;
    private int item;
    private boolean clicked;
    private boolean mixed;

    private int shake_count;

    /**
     * 1 means not pressed and 2 means pressed on the tube. It starts at 1.
     */
    private int state;

    public TestTube(int index, int item) {
        super(INI_X[index], INI_Y, WIDTH, HEIGHT);

        this.index = index;
        this.item = item;
        clicked = false;
        mixed = false;
        shake_count = 0;
        stateTime = 0;
        state = 1;
    }

    public int getIndex() {
        return index;
    }

    public int getItem() {
        return item;
    }

    /**
     * Adds the other value to the current item instead of replacing it, so 3 mixed with 4 gives 7.
     * It also marks the tube as mixed, which lets long-click timing start.
     */
    public void mixItem(int another){
        this.item += another;
        mixed = true;
    }

    public void removeItem(){
        this.item = -1;
        mixed = false;
        clicked = false;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isLongClicking() {
        return (state == 2);
    }

    public boolean isLongClicked() {
        return stateTime > LONGCLICK_TIME;
    }

    public boolean isMixed() {
        return mixed;
    }

    public boolean click(int touchType, Vector2 touchPoint){
        boolean isHit = false;
        switch (touchType) { // 터치 이벤트 타입
            case Input.TouchEvent.TOUCH_UP:
                if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    isHit = true;
                }
                break;
            case Input.TouchEvent.TOUCH_DRAGGED:
                break;
            case Input.TouchEvent.TOUCH_DOWN:
                break;
        }
        return isHit;
    }

    public boolean longClick(int touchType, Vector2 touchPoint){
        boolean isHit = false;
        switch (touchType) { // 터치 이벤트 타입
            case Input.TouchEvent.TOUCH_UP:
                if (state == 2){
                    state = 1;		// 손을 떼면 state 1
                }
                break;
            case Input.TouchEvent.TOUCH_DRAGGED:
                // Dragging off the tube cancels the press, and the next update then resets
                // stateTime to 0.
                if (state == 2 && !OverlapTester.pointInRectangle(bounds, touchPoint)){
                    state = 1;
                }
                break;
            case Input.TouchEvent.TOUCH_DOWN:
                if (OverlapTester.pointInRectangle(bounds, touchPoint)) {
                    state = 2;		// 눌러지면 state 2
                }else{
                    state = 1;		// 안 눌러지면 state 1
                }
                break;
        }
        // The result comes from stateTime built up by earlier update calls, not from this event,
        // so any event type reports the long click once the hold has passed two seconds.
        if (stateTime > LONGCLICK_TIME) {
            isHit = true;
        }
        return isHit;
    }

    public boolean shake(float acceleration){
        boolean isFinished = false;
        // Only item 7 reacts, and only to accelerations above 1000. The third such shake (count 3
        // > 2) sets item to 0 and reports the shake as finished. This class never resets
        // shake_count.
        if (item == 7 && acceleration > SHAKE_THRESHOLD){
            shake_count ++;
            if (shake_count > SHAKE_LIMIT){
                item = 0;
                isFinished = true;
            }
        }
        return isFinished;
    }

    public void update(float delta, final float view_x, final boolean visible){
        position.x = INI_X[index] + view_x;

        // Bounds are rebuilt around the moved center so that touch tests follow the scrolled view.
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);

        // Any frame without a held press, visibility and a mixed item resets the timer, so the two
        // seconds must be continuous.
        if (state == 2 && visible && mixed){
            stateTime += delta;
        }else{
            stateTime = 0;
        }
    }
}
