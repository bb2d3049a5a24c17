/*
 * Loads stage 21's resources on construction: the shared base assets and inventory, one item
 * texture sliced into eye, hint and ball regions, looping background music, and two rolling
 * sounds. reload() restores the base resources and the item texture.
 */
package com.valnelin.sorumtower.game.stage021;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets021 extends AssetsOut {
	public Music backgroundMusic; // 배경 음악
	public Sound horizontalRollingSound; // 좌우구름
	public Sound verticalRollingSound; // 상하구름

	public Texture items; // 아이템들
	public TextureRegion eyeRegion[] = new TextureRegion[2]; // 눈
	public TextureRegion hintRegion; // 힌트
	public TextureRegion ballRegion; // 구슬

	public Assets021(GLGame game) {
		load(game);
	}

	@Override
	public void load(GLGame game) {
		super.load(game);
		// The inventory is loaded after the base assets, with the same game object.
		load_inventory(game); // 인벤토리

		// 아이템들
		items = new Texture(game, "stage_034.png");
		// The two eye frames are the same 42 by 46 size, stacked in one texture column. The screen
		// picks one by index.
		eyeRegion[0] = new TextureRegion(items, 564, 50, 42, 46);
		eyeRegion[1] = new TextureRegion(items, 564, 0, 42, 46);
		// The hint region is 560 square, while the screen draws it at 800 by 800, so it is scaled
		// up when drawn.
		hintRegion = new TextureRegion(items, 0, 0, 560, 560);
		ballRegion = new TextureRegion(items, 564, 100, 29, 28);

		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM5.ogg");
		// Looping keeps the music going for as long as the stage stays open.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(1F);

		// Separate sounds let the ball's horizontal and vertical rolling be heard differently.
		horizontalRollingSound = game.getAudio().newSound(
				"sound/rolling_marbles_rightleft.ogg");
		verticalRollingSound = game.getAudio().newSound(
				"sound/rolling_marbles_updown.ogg");
	} // load

	@Override
	public void reload() {
		super.reload();
		// The item texture belongs to this class, so it is reloaded here in addition to whatever
		// the base class reloads.
		items.reload();
	} // reload

} // 에셋
