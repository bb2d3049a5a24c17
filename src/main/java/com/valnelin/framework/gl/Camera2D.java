/*
 * Sets the GL projection from the camera's position and zoom, and maps touch points back into the
 * world area it shows. Drawing uses the projection from the last setViewportAndMatrices call, so
 * that call must follow any change to position or zoom.
 */
package com.valnelin.framework.gl;

import com.valnelin.framework.impl.GLGraphics;
import com.valnelin.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

/**
 * An orthographic camera over frustumWidth x frustumHeight world units, centred on position.
 */
public class Camera2D {
	public final Vector2 position;
	public float zoom;
	public final float frustumWidth;
	public final float frustumHeight;
	final GLGraphics glGraphics;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
		this.position = new Vector2(frustumWidth / 2, frustumHeight / 2);
		this.zoom = 1.0f;
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// zoom scales the visible area: zoom 2 shows twice the frustum's width and height around
		// position.
		gl.glOrthof(position.x - frustumWidth * zoom / 2,
				position.x + frustumWidth * zoom / 2,
				position.y - frustumHeight * zoom / 2,
				position.y + frustumHeight * zoom / 2,
				1, -1);
		// Modelview is reset to identity so sprites are placed in world units as given.
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/** Turns surface pixels (y down) into world units, in place. */
	public void touchToWorld(Vector2 touch) {
		// Example: 480x320 surface, frustum 15x10, zoom 1, camera at 7.5,5: touch 240,80 gives x
		// 7.5 and y (1-0.25)*10 = 7.5, and the position shift leaves 7.5,7.5.
		touch.x = (touch.x / (float) glGraphics.getWidth()) * frustumWidth * zoom;
		touch.y = (1 - touch.y / (float) glGraphics.getHeight()) * frustumHeight * zoom;
		touch.add(position.x, position.y).sub(frustumWidth * zoom / 2, frustumHeight * zoom / 2);
	}
}
