/*
 * Fires a three-step timeline through S0Listener: fadeIn after 0.5 s, fadeOut after 4.0 s and end
 * after 5.5 s of accumulated update time, each at most once.
 */
package com.valnelin.sorumtower.game.episode000.item;

public class S0Scenario {
	public interface S0Listener {
		public void fadeIn();
		public void fadeOut();
		public void end();
	}

	private static final int TIME_COUNT = 3;
	private static final float[] TIME_LINE = {
		0.5f, 3.5f, 1.5f
	};
	
	private boolean[] move_flag;
	private float stateTime;
	private final S0Listener listener;

	public S0Scenario(S0Listener listener) {
		move_flag = new boolean[TIME_COUNT];
		stateTime = 0f;
		
		for(int i = 0; i < TIME_COUNT; i++) {
			move_flag[i] = true;
		}
		
		this.listener = listener;
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
		
		float time_limit = 0f;
		// Steps are checked in order against running sums of TIME_LINE. The loop stops at the
		// first sum not yet passed, and a large deltaTime can fire several steps in one call.
		for(int i = 0; i < TIME_COUNT; i++) {
			time_limit += TIME_LINE[i];
			if(stateTime > time_limit) {
				if(move_flag[i]) {
					move_flag[i] = false;
					
					switch(i) {
					case 0:
						listener.fadeIn();
						break;
					case 1:
						listener.fadeOut();
						break;
					default:
						listener.end();
						break;
					}
				}
			}
			else {
				break;
			}
		}
	}	
}
