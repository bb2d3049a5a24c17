/*
 * Runs a fixed eight-step timed sequence. update adds up elapsed time, walks the cumulative step
 * boundaries, and calls each listener callback once when the time passes that step's boundary. The
 * last step calls end().
 */
package com.valnelin.sorumtower.game.episode000.item;

public class S6Scenario {
	
	public static interface S6Listener {
		public void hideBG();

		public void openDoor1();

		public void stopDoor();

		public void openDoor2();
		
		public void showFace();
		
		public void showPalm();
		
		public void fadeOut();
		
		public void end();
	}
	
	private static final int TIME_COUNT = 8;
	/**
	 * These are durations between steps, added in order, so the boundaries fall at 0.5, 1.0, 1.5,
	 * 2.0, 3.0, 4.0, 5.0 and 6.0 seconds.
	 */
	public static final float[] TIME_LINE = new float[] {0.5F, 0.5F, 0.5F, 0.5F, 1.0F, 1.0F, 1.0F, 1.0F};
	private boolean move_flag[] = new boolean[TIME_COUNT];
	private float stateTime = 0;
	private final S6Listener listener;
	
	public S6Scenario(S6Listener listener) {
		for(int i=0; i<TIME_COUNT; move_flag[i++] = true);
		this.listener = listener;
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
		float time_limit = 0;
		for(int i=0; i<TIME_COUNT; i++) {
			time_limit += TIME_LINE[i];
			// A step fires only when stateTime is strictly past its boundary. For example, with
			// stateTime at 1.2, steps 0 and 1 qualify and the loop stops at 1.5. One large
			// deltaTime can fire several steps in a single call.
			if(!(stateTime > time_limit)) {
				break;
			}
			// each step fires only once
			if(move_flag[i]) {
				move_flag[i] = false;
				switch(i) {
				case 0:
					listener.hideBG();
					break;
				case 1:
					listener.openDoor1();
					break;
				case 2:
					listener.stopDoor();
					break;
				case 3:
					listener.openDoor2();
					break;
				case 4:
					listener.showFace();
					break;
				case 5:
					listener.showPalm();
					break;
				case 6:
					listener.fadeOut();
					break;
				// Only index 7 reaches here. Its flag is now false, so later updates walk past
				// every step without calling anything.
				default:
					listener.end();
					return;
				}
			}
		}
		
	}
	
}
