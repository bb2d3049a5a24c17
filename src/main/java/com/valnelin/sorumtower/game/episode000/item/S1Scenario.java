/*
 * Drives a seven-step timeline through S1Listener: close and open alternate three times, the third
 * open is followed at once by focus, and end comes last.
 */
package com.valnelin.sorumtower.game.episode000.item;

public class S1Scenario {
	public interface S1Listener {
		public void open();
		public void close();
		public void focus();
		public void end();
	}

	private static final int TIME_COUNT = 7;
	private static final float[] TIME_LINE = {
		0.5f, 0.45f, 0.25f, 0.25f, 0.25f, 0.25f, 3.5f 
	};
	
	private boolean[] move_flag;
	private float stateTime;
	private final S1Listener listener;
	
	public S1Scenario(S1Listener listener) {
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
		// Running sums give 0.5 close, 0.95 open, 1.2 close, 1.45 open, 1.7 close, 1.95 open plus
		// focus, and 5.45 end; each step fires once and only after its sum is passed.
		for(int i = 0; i < TIME_COUNT; i++) {
			time_limit += TIME_LINE[i];
			if(stateTime > time_limit) {
				if(move_flag[i]) {
					move_flag[i] = false;
					
					switch(i) {
					case 0:
					case 2:
					case 4:
						listener.close();
						break;
					case 1:
					case 3:
					case 5:
						listener.open();
						if(i == 5) listener.focus();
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
