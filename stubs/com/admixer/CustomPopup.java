// Stand-in for the AdMixer SDK's custom popup: the game only stops it, and the stand-in never
// shows one, so there is nothing to stop.
package com.admixer;

public class CustomPopup {
	public static void stopCustomPopup() {
	}
}
