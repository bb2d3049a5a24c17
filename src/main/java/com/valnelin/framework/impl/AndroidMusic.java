/*
 * Wraps one MediaPlayer prepared from an asset descriptor, with isPrepared tracking whether it can
 * start without another prepare. stop and the end of playback both stop the player and clear the
 * flag, so the next play prepares it again. The flag changes under this object's lock.
 */
package com.valnelin.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.valnelin.framework.Music;

import java.io.IOException;

/**
 * A stopped or finished player is prepared again before it plays.
 */
public class AndroidMusic implements Music, OnCompletionListener {
	final MediaPlayer mediaPlayer;
	boolean isPrepared = false;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			// Preparing here lets the first play start at once.
			mediaPlayer.prepare();
			isPrepared = true;
			mediaPlayer.setOnCompletionListener(this);
		} catch (Exception e) {
			throw new RuntimeException("Couldn't load music", e);
		}
	}

	@Override
	public void play() {
		if (mediaPlayer.isPlaying())
			return;
		try {
			synchronized (this) {
				// A stopped player must be prepared before start can run again.
				if (!isPrepared)
					mediaPlayer.prepare();
				mediaPlayer.start();
				isPrepared = true;
			}
		} catch (IllegalStateException e) {
			// Failures are only printed; play returns without throwing.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public void stop() {
		mediaPlayer.stop();
		synchronized (this) {
			isPrepared = false;
		}
	}

	@Override
	public void setLooping(boolean isLooping) {
		mediaPlayer.setLooping(isLooping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		mediaPlayer.stop();
		synchronized (this) {
			isPrepared = false;
		}
	}
}
