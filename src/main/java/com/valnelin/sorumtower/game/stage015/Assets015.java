/*
 * The stage 15 asset set, layered on AssetsOut. load runs the base load first, then cuts eight
 * regions from one texture and opens a looping background track and three sound effects. The
 * constructor loads at once. reload refreshes the base assets before this texture, and the screen
 * calls it from resume.
 */
package com.valnelin.sorumtower.game.stage015;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets015 extends AssetsOut {
	
	public static final int NUMS_NUM = 9;
	
	public Texture items;
	
	public TextureRegion safeBarInRegion;
	public TextureRegion safeBarLeftRegion;
	public TextureRegion safeBarRightRegion;
	public TextureRegion safeBarBottomRegion;
	public TextureRegion upDownButtonRegion;
	public TextureRegion downSignRegion;
	public TextureRegion upButtonRegion;
	public TextureRegion downButtonRegion;
	
	public Music backgroundMusic;
	public Sound elevatorButtonSound;
	public Sound dragUpSound;
	public Sound dragDownSound;

	public Assets015(GLGame game) {
		load(game);
	}
	
	@Override
	public void load(GLGame game) {
		super.load(game);
		
		items = new Texture(game, "stage_010.png");
		// The region arguments are pixel offsets and sizes within stage_010.png. For example, the
		// inner bar takes the 264 by 512 block at the top-left corner.
		safeBarInRegion = new TextureRegion(items, 0, 0, 264, 512);
		safeBarLeftRegion = new TextureRegion(items, 269, 0, 165, 189);
		safeBarRightRegion = new TextureRegion(items, 269, 193, 189, 216);
		
		safeBarBottomRegion = new TextureRegion(items, 269, 413, 240, 62);
		upDownButtonRegion = new TextureRegion(items, 446, 0, 41, 92);
		downSignRegion = new TextureRegion(items, 446, 94, 11, 14);
		upButtonRegion = new TextureRegion(items, 437, 116, 72, 73);
		// This uses the same rectangle as upButtonRegion, and the screen draws it with an extra
		// argument of 180.
		downButtonRegion = new TextureRegion(items, 437, 116, 72, 73);
		
		this.backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM1.ogg");
		this.backgroundMusic.setLooping(true);
		// The music only loops at half volume here; it starts playing from the screen's playMusic.
		this.backgroundMusic.setVolume(0.5f);
		
		dragUpSound = game.getAudio().newSound("sound/drag_up.ogg");
		dragDownSound = game.getAudio().newSound("sound/drag_down.ogg");
		
		this.elevatorButtonSound = game.getAudio().newSound("sound/elevator_button.ogg");
	}
	
	@Override
	public void reload() {
		super.reload();
		this.items.reload();
	}

}
