/*
 * Holds only constant tables; one index from 0 to 3 picks the matching entry from each array.
 */
package com.valnelin.sorumtower.game.stage050.item;

public class WireWall {
	public static final float[] INI_X = { 82, 105f, 125.5f, 144 };
	public static final float[] INI_Y = { 435f, 441.5f, 446.5f, 452f };

	public static final float[] WIDTH = { 28f, 24f, 23f, 20f };
	public static final float[] HEIGHT = { 98f, 95f, 89f, 86f };
}
