/*
 * A Screen for a GLGame; the constructor casts the game, so any other Game throws
 * ClassCastException.
 */
package com.valnelin.framework.impl;

import com.valnelin.framework.Game;
import com.valnelin.framework.Screen;

public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;
	protected final GLGame glGame;

	public GLScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.getGLGraphics();
	}
}
