/*
 * Timer: start rewinds and arms it, update accumulates time, and complete latches once stateTime
 * exceeds delay_time.
 */
package com.valnelin.sorumtower.game.items;

public class DelayTime {
	public float stateTime;
	public float delay_time;
	protected boolean starting;
	protected boolean complete;
	
	public DelayTime(float delay_time) {
		this.delay_time = delay_time;
		init();
	}
	
	public void init() {
		stateTime = 0;
		starting = false;
		complete = false;
	}
	
	public void start() {
		init();
		starting = true;
	}
	
	public boolean isStarting(){
		return starting;
	}
	
	public boolean isComplete(){
		return complete;
	}
	
	public void update(float deltaTime) {
		if (starting) {
			stateTime += deltaTime;
			// stateTime keeps growing after completion, and DelayAlpha relies on complete rather
			// than the ratio from then on.
			if (!complete)
				if (stateTime > delay_time)
					complete = true;
		}
	}
}
