/*
 * An object that travels in a straight line between a start and an end point at constant speed,
 * and can be sent back again. move() or revers() resets the timers and picks a direction. update()
 * then waits delay_time, steps by velocity each frame for moving_time, snaps to the target, and
 * raises complete or reversed once added_time more has passed. Both directions share one velocity
 * computed in the constructor.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.Vector2;

public class MovableObject extends GameObject {

    /**
     * Used only by the six-argument constructor.
     */
    private static final float MOVING_TIME = 2.0f;

    public final Vector2 velocity = new Vector2();

    public float stateTime, width, height, ini_x, ini_y, end_x, end_y,
            delay_time, moving_time, added_time, speed_x, speed_y;
    protected boolean moving, complete, reversing, reversed;

    public MovableObject(float iniX, float iniY, float width, float height,
            float endX, float endY, float delayTime, float movingTime,
            float addedTime) {
        super(iniX, iniY, width, height);
        ini_x = iniX;
        ini_y = iniY;
        this.width = width;
        this.height = height;
        end_x = endX;
        end_y = endY;
        delay_time = delayTime;
        moving_time = movingTime;
        added_time = addedTime;

        // Speed covers the whole distance in moving_time; going from x 0 to 100 over 2 s gives
        // speed_x 50.
        speed_x = (end_x - ini_x) / moving_time;
        speed_y = (end_y - ini_y) / moving_time;
        velocity.set(speed_x, speed_y);
        init();
    }

    public MovableObject(float iniX, float iniY, float width, float height,
            float endX, float endY) {
        // This routes through the eight-argument constructor, giving no delay, a 2 s move and no
        // added time.
        this(iniX, iniY, width, height, endX, endY, MOVING_TIME, 0f);
    }

    public MovableObject(float iniX, float iniY, float width, float height,
            float endX, float endY, float movingTime) {
        this(iniX, iniY, width, height, endX, endY, movingTime, 0f);
    }

    public MovableObject(float iniX, float iniY, float width, float height,
            float endX, float endY, float movingTime,
            float addedTime) {
        // Every shorter constructor ends here with zero delay.
        this(iniX, iniY, width, height, endX, endY, 0f, movingTime, addedTime);
    }

    /**
     * Clears flags and time but not position, so a trip starts from wherever the object sits.
     */
    public void init() {
        stateTime = 0f;
        moving = false;
        complete = false;
        reversing = false;
        reversed = false;
    }

    public void move() {
        // Going through init clears any reversal in progress, so moving and reversing never run
        // together.
        init();
        moving = true;
    }

    public boolean isMoving() {
        return moving;
    }

    public boolean isComplete() {
        return complete;
    }

    public void revers() {
        init();
        reversing = true;
    }

    public boolean isReversing() {
        return reversing;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    /**
     * Only the timing changes; speed_x, speed_y and velocity keep their constructor values.
     */
    public void setMoving_time(float moving_time) {
        this.moving_time = moving_time;
    }

    public void update(float deltaTime) {
        if (moving) {
            stateTime += deltaTime;
            if (!complete) {
                // Past the travel window the object is snapped to the end, so a frame step that
                // ends short or beyond it cannot leave it off target.
                if (stateTime > delay_time + moving_time) {
                    position.x = end_x;
                    position.y = end_y;
                }
                else if (stateTime > delay_time) {
                    position.add(velocity.x * deltaTime, velocity.y * deltaTime);
                }
                // added_time holds the object at the end before complete turns true. stateTime
                // keeps counting afterwards, but the object no longer moves.
                if (stateTime > delay_time + moving_time + added_time) {
                    complete = true;
                }
            }
        }
        else if (reversing) {
            stateTime += deltaTime;
            if (!reversed) {
                if (stateTime > delay_time + moving_time) {
                    position.x = ini_x;
                    position.y = ini_y;
                }
                else if (stateTime > delay_time) {
                    // The return trip subtracts the same velocity, retracing the path toward
                    // ini_x, ini_y.
                    position.sub(velocity.x * deltaTime, velocity.y * deltaTime);
                }
                if (stateTime > delay_time + moving_time + added_time) {
                    reversed = true;
                }
            }
        }
    }

    /**
     * Offset from the start point, positive when past it along the axis.
     */
    public float getDistanceX() {
        return position.x - ini_x;
    }

    public float getDistanceY() {
        return position.y - ini_y;
    }

}
