/*
 * Full-screen 800 by 800 smoke effect that plays once. After it is shown, update adds up time
 * until the show period has passed, then raises complete, which callers poll through isComplete.
 */
package com.valnelin.sorumtower.game.stage028.item;

import com.valnelin.framework.GameObject;

/** 연기
 *
 *
 */
public class Smoke extends GameObject {

    public static final float HEIGHT = 800;
    public static final float INI_X = 400;
    public static final float INI_Y = 400;
    public static final float WIDTH = 800;
    private static final float SHOW_TIME = 1.5f;
    private float stateTime;
    private boolean visible;
    private boolean complete;
    private int item;

    public Smoke() {
        super(INI_X, INI_Y, WIDTH, HEIGHT);

        stateTime = 0;
        visible = false;
        complete = false;
        item = -1;
    }

    public void show(){
        visible = true;
    }
    public void hide(){
        visible = false;
    }
    public boolean isComplete() {return complete; }
    public boolean isVisible() {
        return visible;
    }

    public int getItem() {
        return item;
    }
    public void setItem(int item) {
        this.item = item;
        visible = true;
    }

    /**
     * Time counts only while the smoke is visible and not yet complete. With 0.5 s steps, the
     * fourth step reaches 2.0 > 1.5 and sets complete. No method of this class clears complete, so
     * the effect finishes only once.
     */
    public void update(float deltaTime) {
        if (visible && !complete){
            stateTime += deltaTime;
            if (stateTime > SHOW_TIME){
                stateTime = 0;
                complete = true;
            }
        }
    }
}
