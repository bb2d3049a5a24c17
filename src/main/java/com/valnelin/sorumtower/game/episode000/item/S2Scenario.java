/*
 * Runs a three-step timeline through S2Listener: index1 after 3 s, index2 after 5 s and end after
 * 8 s of accumulated update time.
 */
package com.valnelin.sorumtower.game.episode000.item;

public class S2Scenario {
	public interface S2Listener {
		public void index1();
		public void index2();
		public void end();
	}

	private static final int TIME_COUNT = 3;
	private static final float[] TIME_LINE = {
		3f, 2f, 3f
	};
	
	private boolean[] move_flag;
	private float stateTime;
	private final S2Listener listener;
		
	public S2Scenario(S2Listener listener) {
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
		// Each boundary is the running sum of TIME_LINE. move_flag limits every callback to one
		// call, and the loop breaks at the first unreached boundary, so steps fire in order.
		for(int i = 0; i < TIME_COUNT; i++) {
			time_limit += TIME_LINE[i];
			if(stateTime > time_limit) {
				if(move_flag[i]) {
					move_flag[i] = false;
					
					switch(i) {
					case 0:
						listener.index1();
						break;
					case 1:
						listener.index2();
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
