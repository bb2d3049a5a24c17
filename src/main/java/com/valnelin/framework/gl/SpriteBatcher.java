/*
 * Collects textured quads in one float array and draws them with a single indexed draw call.
 * beginBatch binds the texture and resets the counts. Each draw call appends four vertices.
 * endBatch copies the filled part into a direct buffer and draws it. Every sprite between
 * beginBatch and endBatch uses the texture bound at beginBatch, and at most maxSprites fit in one
 * batch.
 */
package com.valnelin.framework.gl;

import com.valnelin.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects up to max sprites of one texture and draws them in one call. A batcher made with
 * alpha gives each vertex a colour, so drawSpriteWithAlpha can fade its sprite.
 */
public class SpriteBatcher {
	final GLGraphics glGraphics;
	final boolean hasColor;
	final int vertexSize;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	int bufferIndex;
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this(glGraphics, maxSprites, false);
	}

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites, boolean hasColor) {
		this.glGraphics = glGraphics;
		this.hasColor = hasColor;
		// vertexSize is in bytes: 2 position floats, 4 optional RGBA floats and 2 texture floats
		// at 4 bytes each, so 16 without colour and 32 with.
		this.vertexSize = (2 + (hasColor ? 4 : 0) + 2) * 4;
		// Four vertices per sprite, each vertexSize / 4 floats; 100 sprites with colour need
		// 100*4*8 = 3200 floats.
		this.verticesBuffer = new float[maxSprites * 4 * vertexSize / 4];
		ByteBuffer buffer = ByteBuffer.allocateDirect(verticesBuffer.length * 4);
		// Native byte order, because GL reads the direct buffer as it is.
		buffer.order(ByteOrder.nativeOrder());
		vertices = buffer.asFloatBuffer();
		// Six two-byte indices per sprite.
		buffer = ByteBuffer.allocateDirect(maxSprites * 6 * 2);
		buffer.order(ByteOrder.nativeOrder());
		indices = buffer.asShortBuffer();
		short j = 0;
		for (int i = 0; i < maxSprites; i++, j += 4) {
			// The quad with vertices j..j+3 becomes triangles j,j+1,j+2 and j+2,j+3,j, so four
			// vertices serve two triangles.
			indices.put(new short[] { j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), j });
		}
		// flip sets the limit to the indices written, ready for reading from position 0.
		indices.flip();
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		// An empty batch issues no GL calls.
		if (numSprites == 0)
			return;
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		// Only the bufferIndex floats written since beginBatch are copied.
		vertices.put(verticesBuffer, 0, bufferIndex);
		vertices.flip();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		vertices.position(0);
		// The stride is vertexSize bytes, and positions start at float 0 of each vertex.
		gl.glVertexPointer(2, GL10.GL_FLOAT, vertexSize, vertices);
		if (hasColor) {
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			// The colour starts two floats into each vertex, after the position.
			vertices.position(2);
			gl.glColorPointer(4, GL10.GL_FLOAT, vertexSize, vertices);
		}
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Texture coordinates follow the colour when it is present, otherwise the position.
		vertices.position(hasColor ? 6 : 2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, vertexSize, vertices);
		indices.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		if (hasColor)
			gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}

	/** x, y is the sprite's centre. */
	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		drawSpriteWithAlpha(x, y, width, height, 1, region);
	}

	public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float rad = (float) Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);

		// Each corner is offset from the centre, rotated counter-clockwise by angle degrees, then
		// moved to x, y. At angle 0, x1,y1 is the lower-left corner x - halfWidth, y - halfHeight.
		float x1 = -halfWidth * cos - (-halfHeight) * sin + x;
		float y1 = -halfWidth * sin + (-halfHeight) * cos + y;
		float x2 = halfWidth * cos - (-halfHeight) * sin + x;
		float y2 = halfWidth * sin + (-halfHeight) * cos + y;
		float x3 = halfWidth * cos - halfHeight * sin + x;
		float y3 = halfWidth * sin + halfHeight * cos + y;
		float x4 = -halfWidth * cos - halfHeight * sin + x;
		float y4 = -halfWidth * sin + halfHeight * cos + y;

		// Corners go counter-clockwise from the lower left. The bottom corners take v2, the
		// region's lower edge in the image, so the sprite shows upright.
		putVertex(x1, y1, 1, region.u1, region.v2);
		putVertex(x2, y2, 1, region.u2, region.v2);
		putVertex(x3, y3, 1, region.u2, region.v1);
		putVertex(x4, y4, 1, region.u1, region.v1);
		numSprites++;
	}

	public void drawSpriteWithAlpha(float x, float y, float width, float height, float alpha, TextureRegion region) {
		float x1 = x - width / 2;
		float y1 = y - height / 2;
		float x2 = x + width / 2;
		float y2 = y + height / 2;

		putVertex(x1, y1, alpha, region.u1, region.v2);
		putVertex(x2, y1, alpha, region.u2, region.v2);
		putVertex(x2, y2, alpha, region.u2, region.v1);
		putVertex(x1, y2, alpha, region.u1, region.v1);
		numSprites++;
	}

	private void putVertex(float x, float y, float alpha, float u, float v) {
		verticesBuffer[bufferIndex++] = x;
		verticesBuffer[bufferIndex++] = y;
		if (hasColor) {
			// White colour leaves the texture's colours as they are under GL's default modulate
			// mode, so only alpha changes the sprite.
			verticesBuffer[bufferIndex++] = 1;
			verticesBuffer[bufferIndex++] = 1;
			verticesBuffer[bufferIndex++] = 1;
			verticesBuffer[bufferIndex++] = alpha;
		}
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}
}
