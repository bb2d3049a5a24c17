/*
 * Horizontal jitter effect driven by start() and then update() each frame. Every update flips
 * direction and moves position.x by 2000 units per second times the frame time. Once shake_time
 * has passed, x snaps back to 0 and the shake reports complete.
 */
package com.valnelin.sorumtower.game.items;

import com.valnelin.framework.DynamicGameObject;

public class Shake extends DynamicGameObject {

	protected boolean starting;
	protected boolean complete;
	
	public float stateTime;
	public float shake_time;
	
	private int shakeDir = 1;
	
	private static final float SHAKE_VELOCITY = 2000.f;
	
	public Shake(float shake_time) {
		super(0.0f, 0.0f, 0.0f, 0.0f);
		this.shake_time = shake_time;
		init();
	}
	
	public void init() {
		stateTime = 0.0f;
		starting = false;
		complete = false;
	}
	
	public void start() {
		// Resetting first lets a finished shake be started again from zero time.
		init();
		starting = true;
	}
	
	public boolean isStarting() {
		return starting;
	}
	
	public boolean isComplete() {
		return complete;
	}
	
	public void update(float deltaTime) {
		if (starting && !complete) {
			stateTime += deltaTime;
			shakeDir *= -1;
			velocity.set(SHAKE_VELOCITY * shakeDir, 0);
			position.add(velocity.x * deltaTime, 0);
			if (stateTime > shake_time) {
				position.x = 0.0f;
				complete = true;
			}
		}
	}
	
}
