/*
 * Creates music and sound objects from named game asset files.
 */
package com.valnelin.framework;

public interface Audio {
	public Music newMusic(String filename);

	public Sound newSound(String filename);
}
