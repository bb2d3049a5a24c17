/*
 * Loads the stage 46 resources as soon as it is built: one texture atlas cut into board, hole,
 * ball and three zoomed-ball regions, plus looping background music and several sounds. Some sound
 * fields are inherited but assigned here. reload() restores the inherited assets and the atlas,
 * and the screen calls it on resume.
 */
package com.valnelin.sorumtower.game.stage046;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsInB;

public class Assets046 extends AssetsInB {
	public static final int HOLES_NUM = 16;
	public static final int BALLS_NUM = 3;
	
	public Texture items;
	public TextureRegion tileBGRegion;
	public TextureRegion tileHoleRegion;
	public TextureRegion ballRegion;
	/**
	 * Indexed by ball item number, 0 to BALLS_NUM-1. The screen picks an image with a ball's
	 * getItem(), so more balls would need more regions.
	 */
	public TextureRegion[] ballZoomRegion = new TextureRegion[BALLS_NUM];
	
	public Music backgroundMusic;
	public Sound rollingSound;
	public Sound touchBallSound;
	
	public Assets046(GLGame glGame) {
		load(glGame);
	}
	
	@Override
	public void load(GLGame glGame) {
		// The parent load runs first, so the inherited state is set up before this stage adds its
		// own resources.
		super.load(glGame);
		// 컴포넌트 리소스 로드
		items = new Texture(glGame, "stage_043.png");
		// The regions sit side by side with small gaps: the two 404-pixel tiles and the ball on
		// the top row, and the zoom images every 298 pixels from y 408.
		tileBGRegion = new TextureRegion(items, 0, 0, 404, 404);
		tileHoleRegion = new TextureRegion(items, 408, 0, 404, 404);
		ballRegion = new TextureRegion(items, 814, 0, 55, 55);
		ballZoomRegion[0] = new TextureRegion(items, 0, 408, 294, 294);
		ballZoomRegion[1] = new TextureRegion(items, 298, 408, 294, 294);
		ballZoomRegion[2] = new TextureRegion (items, 596, 408, 294, 294);

		backgroundMusic = glGame.getAudio().newMusic("sound/BGM/BGM4.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		// accessGrantedSound and fireplugAlertSound are inherited fields. The screen plays them
		// when a ball reaches its goal or drops into a hole.
		accessGrantedSound= glGame.getAudio().newSound("sound/access_granted.ogg");
		fireplugAlertSound= glGame.getAudio().newSound("sound/old/fireplug_alert.ogg");
		rollingSound= glGame.getAudio().newSound("sound/rolling_marbles_rightleft.ogg");
		touchBallSound=glGame.getAudio().newSound("sound/touch_ball.ogg");
	}

	@Override
	public void reload() {
		// The parent reload comes first, then the atlas texture, which the regions above
		// reference.
		super.reload();
		items.reload();
	}
	
}
