/*
 * A short loaded sound, played at a chosen volume on each call.
 */
package com.valnelin.framework;

public interface Sound {
	public void play(float volume);
}
