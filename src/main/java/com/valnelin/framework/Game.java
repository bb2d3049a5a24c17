package com.valnelin.framework;

/**
 * A game runs one screen at a time and reads its input from one place.
 */
public interface Game {
	public Input getInput();

	public void setScreen(Screen screen);

	public Screen getStartScreen();
}
