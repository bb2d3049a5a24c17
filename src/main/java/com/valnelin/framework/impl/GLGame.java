package com.valnelin.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.valnelin.framework.Audio;
import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.Screen;
import com.valnelin.sorumtower.R;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * An activity whose GL surface runs the current screen once a frame. The first surface starts
 * getStartScreen(); a later one (the context was lost) resumes the current screen, which reloads
 * its textures. Nothing here waits for the GL thread.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
	enum GLGameState {
		Initialized, Running, Paused, Finished
	}

	/** mHandler: a floor is loading. */
	public static final int WHAT_STAGE_LOADING = 1;
	/** mHandler: an episode is loading. */
	public static final int WHAT_EPISODE_LOADING = 2;
	/** mHandler: call showFullAD(). */
	public static final int WHAT_FULL_AD = 3;
	/** mHandler: the new screen has drawn its first frame. */
	static final int WHAT_SCREEN_SHOWN = 4;

	GLSurfaceView glView;
	GLGraphics glGraphics;
	Audio audio;
	AndroidInput input;
	Screen screen;
	boolean screenShown;
	GLGameState state = GLGameState.Initialized;
	final Object stateChanged = new Object();
	long startTime = SystemClock.elapsedRealtimeNanos();

	public Handler mHandler;
	protected View layLoading;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		glGraphics = new GLGraphics();
		audio = new AndroidAudio(this);
		input = new AndroidInput(this, glView);
		mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case WHAT_STAGE_LOADING:
				case WHAT_EPISODE_LOADING:
					layLoading.setVisibility(View.VISIBLE);
					break;
				case WHAT_FULL_AD:
					showFullAD();
					break;
				case WHAT_SCREEN_SHOWN:
					layLoading.setVisibility(View.GONE);
					hideProgressbarAfter();
					break;
				}
			}
		};
	}

	/**
	 * Sets the layout as content and puts the GL surface into its lay_game; lay_loading is the
	 * loading layer over it.
	 */
	public void setControl(int layoutResID) {
		setContentView(layoutResID);
		((ViewGroup) findViewById(R.id.lay_game)).addView(glView);
		layLoading = findViewById(R.id.lay_loading);
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
		input.resume();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);
		synchronized (stateChanged) {
			if (state == GLGameState.Initialized)
				screen = getStartScreen();
			state = GLGameState.Running;
			screen.resume();
			startTime = SystemClock.elapsedRealtimeNanos();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		glGraphics.setSize(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		synchronized (stateChanged) {
			if (state != GLGameState.Running)
				return;
			float deltaTime = (SystemClock.elapsedRealtimeNanos() - startTime) / 1000000000.0f;
			startTime = SystemClock.elapsedRealtimeNanos();
			screen.update(deltaTime);
			screen.present(deltaTime);
			if (!screenShown) {
				screenShown = true;
				mHandler.sendEmptyMessage(WHAT_SCREEN_SHOWN);
			}
		}
	}

	/** The screen is paused (and disposed when the activity finishes) before the surface goes. */
	@Override
	public void onPause() {
		synchronized (stateChanged) {
			if (screen != null && state == GLGameState.Running) {
				screen.pause();
				if (isFinishing())
					screen.dispose();
			}
			state = isFinishing() ? GLGameState.Finished : GLGameState.Paused;
		}
		input.pause();
		glView.onPause();
		super.onPause();
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		screen.update(0);
		this.screen = screen;
		screenShown = false;
	}

	public abstract void showFullAD();

	/** Runs on the main thread once the loading layer is hidden. */
	public void hideProgressbarAfter() {
	}

	public void sendEventNextStage(int next_stage) {
	}

	public void sendEventAgainStage(int again_stage) {
	}
}
