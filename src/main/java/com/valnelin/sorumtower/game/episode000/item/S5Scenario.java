/*
 * Six-step timeline through S5Listener: moveBG, then the four hand moves, then end, at running
 * sums of 0.5, 2.0, 3.0, 3.5, 4.0 and 4.5 s.
 */
package com.valnelin.sorumtower.game.episode000.item;

public class S5Scenario {
	public interface S5Listener {
		public void moveBG();
		public void moveHand1();
		public void moveHand2();
		public void moveHand3();
		public void moveHand4();
		public void end();
	}

	private static final int TIME_COUNT = 6;
	/**
	 * Public because S5Move and the S5Hand subclasses derive their moving times from entries 1 to
	 * 5, so a change here also changes how long those objects move.
	 */
	public static final float[] TIME_LINE = {
		0.5f, 1.5f, 1f, 0.5f, 0.5f, 0.5f
	};

	private boolean[] move_flag;
	private float stateTime;
	private final S5Listener listener;
	
	public S5Scenario(S5Listener listener) {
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
		// Checking stops at the first unreached sum, and move_flag makes each callback fire once
		// even as update keeps running.
		for(int i = 0; i < TIME_COUNT; i++) {
			time_limit += TIME_LINE[i];
			if(stateTime > time_limit) {
				if(move_flag[i]) {
					move_flag[i] = false;
					
					switch(i) {
					case 0:
						listener.moveBG();
						break;
					case 1:
						listener.moveHand1();
						break;
					case 2:
						listener.moveHand2();
						break;
					case 3:
						listener.moveHand3();
						break;
					case 4:
						listener.moveHand4();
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
