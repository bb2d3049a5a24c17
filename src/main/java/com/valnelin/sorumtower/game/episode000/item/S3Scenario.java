/*
 * Two-step timeline through S3Listener: move fires once after 1 s of accumulated update time, and
 * end fires once after 4 s.
 */
package com.valnelin.sorumtower.game.episode000.item;

public class S3Scenario {
	public interface S3Listener {
		public void move();
		public void end();
	}

	private static final int TIME_COUNT = 2;
	private static final float[] TIME_LINE = {
		1f, 3f
	};

	private boolean[] move_flag;
	private float stateTime;
	private final S3Listener listener;

	public S3Scenario(S3Listener listener) {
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
		// Boundaries are running sums of TIME_LINE; a deltaTime spanning both fires move, then
		// end, in the same call.
		for(int i = 0; i < TIME_COUNT; i++) {
			time_limit += TIME_LINE[i];
			if(stateTime > time_limit) {
				if(move_flag[i]) {
					move_flag[i] = false;
					
					switch(i) {
					case 0:
						listener.move();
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
