/*
 * Loads the art and audio for episode 6 on top of the base episode assets. load cuts the items
 * sheet into the cleaner's animations and still frame, slices five ending sheets into comic panel
 * regions, and opens the looping background track and three sound effects. The constructor calls
 * load immediately, and reload later refreshes every texture created there. The screen draws each
 * region only inside a batch bound to the texture it was cut from, so the pairing of region and
 * sheet set here must be kept.
 */
package com.valnelin.sorumtower.game.episode006;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsE;

public class AssetsE006 extends AssetsE {

	public Music backgroundMusic;
	public Sound cleanerRunningSound;
	public Sound cleanerScreamSound;
	public Sound cleanerHitSound;

	public AssetsE006(GLGame glGame) {
		// Loading happens in the constructor, so every field below is filled as soon as the object
		// exists.
		load(glGame);
	}

	@Override
	public void load(GLGame glGame) {
		// The base assets are loaded first, so anything the base class provides is ready before
		// the episode's own sheets are added.
		super.load(glGame);
		items = new Texture(glGame, "episode_006.png");

		// All 20 standby frames sit in one column at x = 808 and are 157x104 each. The first ten
		// alternate between the strips at y 0 and 108, and the last ten alternate between y 217
		// and 325. The cleaner therefore repeats one two-frame motion five times and then a second
		// one five times.
		cleaningManStandbyAnimation = new Animation(0.200f,
				new TextureRegion(items, (800 * 1f) + 8, 0, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 108, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 0, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 108, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 0, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 108, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 0, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 108, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 0, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 108, 157, 104),
				
				new TextureRegion(items, (800 * 1f) + 8, 217, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 325, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 217, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 325, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 217, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 325, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 217, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 325, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 217, 157, 104),
				new TextureRegion(items, (800 * 1f) + 8, 325, 157, 104)
				);

		cleaningManMoveAnimation = new Animation(0.1F, new TextureRegion(items,
				(800 * 1f) + 8, 434, 157, 104), new TextureRegion(items,
				(800 * 1f) + 8, 543, 157, 104),null,null,null,null,null);
		
		// The attack uses three cells of a 2x2 grid of 400x400 cells at offsets 0 and 406. The
		// fourth cell, at (406, 406), becomes the finish still below.
		cleaningManAttackAnimation = new Animation(0.1F, new TextureRegion(items,
				0, 0, 400, 400), new TextureRegion(items, 406, 0, 400,
				400), new TextureRegion(items, 0, 406, 400, 400));
		
		cleaningManFinishRegion = new TextureRegion(items, 406, 406, 400,
				400);

		end_1 = new Texture(glGame, "end_1.jpg");
		// Each end_* sheet is sliced into columns 340 px wide at x 0, 342 and 684, leaving a 2 px
		// gutter. Panel heights vary, and the screen scales every panel to 480 wide.
		cut11Region = new TextureRegion(end_1, 342, 0, 340, 149);
		cut12Region = new TextureRegion(end_1, 0, 0, 340, 897);
		cut13Region = new TextureRegion(end_1, 342, 152f, 340, 370f);
		cut14Region = new TextureRegion(end_1, 342, 525f, 340, 468f);
		cut15Region = new TextureRegion(end_1, 684, 0, 340, 575f);

		end_2 = new Texture(glGame, "end_2.jpg");
		cut21Region = new TextureRegion(end_2, 0f, 0f, 340f, 650f);
		cut22Region = new TextureRegion(end_2, 342f, 0f, 340f, 650f);
		cut23Region = new TextureRegion(end_2, 684f, 0f, 340f, 647f);

		end_3 = new Texture(glGame, "end_3.jpg");
		cut31Region = new TextureRegion(end_3, 0f, 0f, 340f, 893f);
		cut32Region = new TextureRegion(end_3, 342f, 0f, 340f, 544f);
		cut33Region = new TextureRegion(end_3, 684f, 0f, 340f, 642f);

		end_4 = new Texture(glGame, "end_4.jpg");
		cut41Region = new TextureRegion(end_4, 0f, 0f, 340f, 670f);
		cut42Region = new TextureRegion(end_4, 342f, 0f, 340f, 670f);
		cut43Region = new TextureRegion(end_4, 684f, 0f, 340f, 813f);

		end_5 = new Texture(glGame, "end_5.png");
		cut51Region = new TextureRegion(end_5, 0, 0, 340, 278);
		cut52Region = new TextureRegion(end_5, 342, 0, 340, 278);
		cut53Region = new TextureRegion(end_5, 684, 0, 340, 278);
		cut54Region = new TextureRegion(end_5, 0f, 282f, 340f, 278f);
		cut55Region = new TextureRegion(end_5, 342f, 282f, 340f, 278f);
		cut56Region = new TextureRegion(end_5, 684f, 282f, 340f, 278f);
		cut57Region = new TextureRegion(end_5, 0f, 568f, 340f, 193f);
		// This region is cut from end_5 even though its field is grouped with end_2, so it has to
		// be drawn while end_5 is bound.
		cut24Region = new TextureRegion(end_5, 342f, 562f, 340f, 303f);

		backgroundMusic = glGame.getAudio().newMusic("sound/BGM/BGM1.ogg");
		// The background track loops at half volume. The screen starts it from resume through
		// playMusic.
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		
		cleanerRunningSound = glGame.getAudio().newSound("sound/cleaner_running.ogg");
		cleanerScreamSound = glGame.getAudio().newSound("sound/cleaner_scream.ogg");
		cleanerHitSound = glGame.getAudio().newSound("sound/cleaner_hit.ogg");
	}
	
	@Override
	public void reload() {
		super.reload();
		// Each Texture created in load is reloaded after the base assets. The Music and Sound
		// objects are left as they are.
		items.reload();

		end_1.reload();
		end_2.reload();
		end_3.reload();
		end_4.reload();
		end_5.reload();

	}

	// 사용될 이미지들
	public Texture items;

	// 청소부
	public Animation cleaningManStandbyAnimation;
	public Animation cleaningManMoveAnimation;
	public Animation cleaningManAttackAnimation;
	/**
	 * A single still frame taken from the fourth cell of the items grid.
	 */
	public TextureRegion cleaningManFinishRegion;


	public Texture end_1;
	public TextureRegion cut11Region;
	public TextureRegion cut12Region;
	public TextureRegion cut13Region;
	public TextureRegion cut14Region;
	public TextureRegion cut15Region;

	public Texture end_2;
	public TextureRegion cut21Region;
	public TextureRegion cut22Region;
	public TextureRegion cut23Region;
	/**
	 * Declared with the end_2 panels but sliced from end_5 in load.
	 */
	public TextureRegion cut24Region;

	public Texture end_3;
	public TextureRegion cut31Region;
	public TextureRegion cut32Region;
	public TextureRegion cut33Region;

	public Texture end_4;
	public TextureRegion cut41Region;
	public TextureRegion cut42Region;
	public TextureRegion cut43Region;


	public Texture end_5;
	public TextureRegion cut51Region;
	public TextureRegion cut52Region;
	public TextureRegion cut53Region;
	public TextureRegion cut54Region;
	public TextureRegion cut55Region;
	public TextureRegion cut56Region;
	public TextureRegion cut57Region;
}
