/*
 * Base for timed animations: start lets update accumulate stateTime, and isComplete reports when
 * stateTime has passed runningTime. init rewinds to a stopped state at time zero.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.GameObject;

public class AnimationObject extends GameObject {
	public float stateTime;
	public float runningTime;
	protected boolean started;

	public AnimationObject(float x, float y, float width, float height, float runningTime) {
		super(x, y, width, height);
		this.runningTime = runningTime;
		init();
	}
	
	public float getRunningTime() {
		return runningTime;
	}
	
	public void setRunningTime(float time) {
		this.runningTime = time;
	}

	public void init() {
		stateTime = 0;
		started = false;
	}

	public void start() {
		started = true;
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * The test is strictly greater, so with runningTime 1.0 a stateTime of exactly 1.0 is not yet
	 * complete.
	 */
	public boolean isComplete() {
		boolean complete = false;
		if (stateTime > runningTime)
			complete = true;
		return complete;
	}

	public void update(float deltaTime) {
		if (started)
			stateTime += deltaTime;
	}
}
