/*
 * Playback, looping and volume controls for one loaded piece of music.
 */
package com.valnelin.framework;

public interface Music {
	public void play();

	public void pause();

	public void stop();

	public void setLooping(boolean looping);

	public void setVolume(float volume);
}
