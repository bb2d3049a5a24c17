/*
 * Plays episode 0's intro as a chain of timed cutscenes. The constructor builds six Scene groups
 * (0, 1, 2, 3, 5 and 6), each with a scenario whose listener callbacks animate that scene's
 * sprites, and each end callback hides the current scene and shows the next. update advances only
 * the objects of visible scenes, updateReady waits one second before showing scene0, and
 * updateRUNNING counts play time and watches the skip button. present draws the visible scenes and
 * then the skip button. The music track depends on which scene is visible and on the scene-2
 * background index, so playMusic runs after those change, and the intro closes through
 * glGame.finish() at scene 6's end or on skip.
 */
package com.valnelin.sorumtower.game.episode000;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.Camera2D;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseEpisodeScreen;
import com.valnelin.sorumtower.game.episode000.item.S0BG;
import com.valnelin.sorumtower.game.episode000.item.S0Scenario;
import com.valnelin.sorumtower.game.episode000.item.S1BG;
import com.valnelin.sorumtower.game.episode000.item.S1Eyelid;
import com.valnelin.sorumtower.game.episode000.item.S1Hand;
import com.valnelin.sorumtower.game.episode000.item.S1Scenario;
import com.valnelin.sorumtower.game.episode000.item.S2BG;
import com.valnelin.sorumtower.game.episode000.item.S2Camera;
import com.valnelin.sorumtower.game.episode000.item.S2Scenario;
import com.valnelin.sorumtower.game.episode000.item.S2Timer;
import com.valnelin.sorumtower.game.episode000.item.S3Hallway;
import com.valnelin.sorumtower.game.episode000.item.S3Scenario;
import com.valnelin.sorumtower.game.episode000.item.S3Window;
import com.valnelin.sorumtower.game.episode000.item.S5BG;
import com.valnelin.sorumtower.game.episode000.item.S5Hallway;
import com.valnelin.sorumtower.game.episode000.item.S5Hand;
import com.valnelin.sorumtower.game.episode000.item.S5Hand1;
import com.valnelin.sorumtower.game.episode000.item.S5Hand2;
import com.valnelin.sorumtower.game.episode000.item.S5Hand3;
import com.valnelin.sorumtower.game.episode000.item.S5Hand4;
import com.valnelin.sorumtower.game.episode000.item.S5Move;
import com.valnelin.sorumtower.game.episode000.item.S5Scenario;
import com.valnelin.sorumtower.game.episode000.item.S6BG;
import com.valnelin.sorumtower.game.episode000.item.S6Door;
import com.valnelin.sorumtower.game.episode000.item.S6Face;
import com.valnelin.sorumtower.game.episode000.item.S6Hand;
import com.valnelin.sorumtower.game.episode000.item.S6Move;
import com.valnelin.sorumtower.game.episode000.item.S6Palm;
import com.valnelin.sorumtower.game.episode000.item.S6Scenario;
import com.valnelin.sorumtower.game.episode000.item.Scene;
import com.valnelin.sorumtower.game.episode000.item.SkipButton;
import com.valnelin.sorumtower.game.episode000.item.ViewPointE000;
import com.valnelin.sorumtower.game.items.DelayAlpha;
import com.valnelin.sorumtower.game.items.DelayTime;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Episode000Screen extends BaseEpisodeScreen {
	
	/**
	 * Passed to saveEpisode at the end of the constructor.
	 */
	private static final int EPISODE_NO = 0;
	/**
	 * Capacity of s5Hands, which receives exactly the four hand fields below.
	 */
	private static final int S5HANDS_NUM = 4;
	
	float view_x;
	
	AssetsE000 assets;	
	ViewPointE000 viewPoint;
	
	/**
	 * Runs for 1.0 second from construction; updateReady polls it to leave GAME_READY.
	 */
	DelayTime openingDelayTime;
	
	Scene scene0;
	S0Scenario.S0Listener s0Listener;
	S0Scenario s0Scenario;
	S0BG s0bg;
	Scene scene1;
	S1BG s1BG;
	S1Hand s1Hand;
	/**
	 * Two eyelids; the index given to each constructor also selects s1EyelidRegion[i] when drawn.
	 */
	List<S1Eyelid> s1Eyelids;
	/**
	 * A 3-second alpha started by the focus callback; present uses its show alpha to fade one set
	 * of scene-1 regions over the other.
	 */
	DelayAlpha s1DelayAlpha;
	S1Scenario.S1Listener s1Listener;
	S1Scenario s1Scenario;
	Scene scene2;
	S2Scenario.S2Listener s2Listener;
	S2Scenario s2Scenario;
	S2BG s2BG;
	S2Timer s2Timer;
	S2Camera s2Camera;
	Scene scene3;
	S3Scenario.S3Listener s3Listener;
	S3Scenario s3Scenario;
	S3Hallway s3Hallway;
	S3Window s3Window;
	Scene scene5;
	S5Scenario.S5Listener s5Listener;
	S5Scenario s5Scenario;
	S5Move s5Move;
	S5Hallway s5Hallway;
	S5BG s5bg;
	S5Hand1 s5Hand1;
	S5Hand2 s5Hand2;
	S5Hand3 s5Hand3;
	S5Hand4 s5Hand4;
	/**
	 * Holds the same four objects as s5Hand1 to s5Hand4, so update and present can loop over them
	 * while the listener addresses each hand by name.
	 */
	List<S5Hand> s5Hands;
	Scene scene6;
	S6Scenario.S6Listener s6Listener;
	S6Scenario s6Scenario;
	S6BG s6bg;
	DelayAlpha s6bgAlpha;
	S6Face s6Face;
	DelayAlpha s6FaceAlpha;
	List<S6Hand> s6Hands;
	List<S6Door> s6Doors;
	/**
	 * The x positions of these two movers are summed in present to offset the scene-6 doors and
	 * hands.
	 */
	S6Move s6Move1;
	S6Move s6Move2;
	S6Palm s6Palm;
	DelayAlpha s6DelayAlpha;
	
	SkipButton skipButton;

	public Episode000Screen(Game game) {
		super(game);
		
		guiCam = new Camera2D(glGraphics, 480, 800);
		
		assets = new AssetsE000(glGame);
		
		viewPoint = new ViewPointE000();

		initCommonObject();
		
		openingDelayTime = new DelayTime(1.0f);
		openingDelayTime.start();
		
		scene0 = new Scene(true);
		s0Listener=new S0Scenario.S0Listener() {
			@Override
			public void fadeIn() {
				s0bg.fadeIn();
			}
			@Override
			public void fadeOut() {
				s0bg.fadeOut();
			}
			@Override
			public void end() {
				// The current scene is hidden before the next is shown, so the two are never
				// updated or drawn together; scene1's hand, eyelids and moan sound start here so
				// the scene opens already in motion.
				scene0.hide();
				scene1.show();
				s1Hand.move();
				assets.playSound(assets.introMoan1Sound);
				for (S1Eyelid eyelid:s1Eyelids) {
					eyelid.move();
				}
			}
		};
		s0Scenario = new S0Scenario(s0Listener);
		s0bg = new S0BG(1.5f);
		
		scene1 = new Scene();
		s1BG = new S1BG();
		s1Hand = new S1Hand();
		s1Eyelids=new ArrayList<S1Eyelid>(2);
		for (int i=0; i<2; i++) s1Eyelids.add(new S1Eyelid(i));
		s1DelayAlpha = new DelayAlpha(3.0f);
		s1Listener = new S1Scenario.S1Listener() {
			@Override
			public void open() {
				for (S1Eyelid eyelid:s1Eyelids) eyelid.move();
			}
			@Override
			public void close() {
				for (S1Eyelid eyelid:s1Eyelids) eyelid.revers();
			}
			@Override
			public void focus() {
				s1DelayAlpha.start();
			}
			@Override
			public void end() {
				scene1.hide();
				scene2.show();
				// Music is stopped and then re-chosen after scene2 is shown, because playMusic
				// picks the track from scene visibility; with scene2 visible it picks
				// backgroundMusic[1] when s2BG's index is 0 or 2, else backgroundMusic[0].
				Assets.stopMusic();
				playMusic();
			}
		};	
		s1Scenario = new S1Scenario(s1Listener);
		
		scene2 = new Scene();
		s2Listener = new S2Scenario.S2Listener() {
			@Override
			public void index1() {
				// The index is set before playMusic so the track matches it: index 1 falls through
				// to backgroundMusic[0], while index2 below gives backgroundMusic[1].
				s2BG.setIndex(1);
				Assets.stopMusic();
				playMusic();
			}
			@Override
			public void index2() {
				s2BG.setIndex(2);
				Assets.stopMusic();
				playMusic();
			}
			@Override
			public void end() {
				// With scene3 visible, playMusic selects backgroundMusic[2], which also covers
				// scenes 5 and 6 without further calls.
				scene2.hide();
				scene3.show();
				Assets.stopMusic();
				playMusic();
			}
		};
		s2Scenario = new S2Scenario(s2Listener);
		s2BG = new S2BG();
		s2Timer = new S2Timer();
		s2Camera = new S2Camera();
		
		scene3 = new Scene();
		s3Listener = new S3Scenario.S3Listener() {
			@Override
			public void move() {
				s3Window.move();
			}
			@Override
			public void end() {
				// Scene 3 hands over directly to scene5.
				scene3.hide();
				scene5.show();
			}
		};
		s3Scenario = new S3Scenario(s3Listener);
		s3Hallway = new S3Hallway();
		s3Window = new S3Window();
		
		scene5 = new Scene();
		s5Listener = new S5Scenario.S5Listener() {
			@Override
			public void moveBG() {
				s5Move.move();
			}
			@Override
			public void moveHand1() {
				s5Hand1.move();
			}
			@Override
			public void moveHand2() {
				// Each step hides the previous hand so present, which draws only visible hands,
				// shows the hand in its new pose; all four are still updated every frame while
				// scene5 is visible.
				s5Hand1.hide();
				s5Hand2.move();
				assets.playSound(assets.introButtonSound);
			}
			@Override
			public void moveHand3() {
				s5Hand2.hide();
				s5Hand3.move();
				assets.playSound(assets.introButtonSound);
			}
			@Override
			public void moveHand4() {
				s5Hand3.hide();
				s5Hand4.move();
				assets.playSound(assets.introButtonSound);
			}
			@Override
			public void end() {
				scene5.hide();
				scene6.show();
			}
		};
		s5Scenario = new S5Scenario(s5Listener);
		s5Move = new S5Move();
		s5Hallway = new S5Hallway();
		s5bg = new S5BG();
		s5Hand1 = new S5Hand1();
		s5Hand2 = new S5Hand2();
		s5Hand3 = new S5Hand3();
		s5Hand4 = new S5Hand4();
		s5Hands = new ArrayList<S5Hand>(S5HANDS_NUM);
		s5Hands.add(s5Hand1);
		s5Hands.add(s5Hand2);
		s5Hands.add(s5Hand3);
		s5Hands.add(s5Hand4);
		
		scene6 = new Scene();
		s6Listener = new S6Scenario.S6Listener() {
			@Override
			public void hideBG() {
				s6bgAlpha.start();
				assets.playSound(assets.introMoan2Sound);
			}
			@Override
			public void openDoor1() {
				s6Move1.move();
			}
			@Override
			public void stopDoor() {}
			@Override
			public void openDoor2() {
				s6Move2.move();
			}
			@Override
			public void showFace() {
				s6FaceAlpha.start();
			}
			@Override
			public void showPalm() {
				s6Palm.show();
			}
			@Override
			public void fadeOut() {
				s6DelayAlpha.start();
			}
			@Override
			public void end() {
				// The end of the last scene closes the intro the same way the skip button does.
				glGame.finish();
			}
		};
		s6Scenario = new S6Scenario(s6Listener);
		s6bg = new S6BG();
		// Each scene-6 DelayAlpha takes its duration from an entry of S6Scenario.TIME_LINE, so
		// changing that table changes these fade lengths too.
		s6bgAlpha = new DelayAlpha(S6Scenario.TIME_LINE[1]);
		s6Face = new S6Face();
		s6FaceAlpha = new DelayAlpha(S6Scenario.TIME_LINE[5]);
		// Two hands and two doors; each index picks its texture region, and index 1's hand is
		// replaced by the palm once the palm shows.
		s6Hands = new ArrayList<S6Hand>(2);
		s6Doors = new ArrayList<S6Door>(2);
		for (int i=0; i<2; i++) {
			s6Hands.add(new S6Hand(i));
			s6Doors.add(new S6Door(i));
		}
		s6Move1 = new S6Move();
		s6Move2 = new S6Move();
		s6Palm = new S6Palm();
		s6DelayAlpha = new DelayAlpha(S6Scenario.TIME_LINE[7]);
		
		skipButton = new SkipButton();
		
		// GAME_READY waits for the opening delay. updateReady moves it to GAME_RUNNING.
		state = GAME_READY;
		// Reset here and accumulated only while in GAME_RUNNING.
		playTime = 0;
		
		// Runs as soon as the screen is built, before any scene plays.
		saveEpisode(EPISODE_NO);
	}
	
	@Override
	protected AssetsE000 getAssets() {
		return assets;
	}
	
	/**
	 * Priority order: scene2 with background index 0 or 2 gives track 1; otherwise scene3, 5 or 6
	 * gives track 2; anything else gives track 0. Example: after index1() sets index 1 while
	 * scene2 is visible, neither test matches and track 0 plays.
	 */
	private void playMusic() {
		if (scene2.isVisible() && (s2BG.getIndex() == 0 || s2BG.getIndex() == 2)) {
			assets.playMusic(assets.backgroundMusic[1]);
			return;
		}
		if (scene3.isVisible() || scene5.isVisible() || scene6.isVisible()) {
			assets.playMusic(assets.backgroundMusic[2]);
			return;
		}
		assets.playMusic(assets.backgroundMusic[0]);
	}
	
	@Override
	public void resume() {
		super.resume();
		// Skipped while assets is still unassigned; otherwise the assets are reloaded and the
		// track for the currently visible scene restarts.
		if (assets != null) {
			assets.reload();
			playMusic();
		}
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		// Updated in every state, so the delay finishes even though only updateReady reads it.
		openingDelayTime.update(deltaTime);
		
		// Only visible scenes advance, so a scene's scenario clock and animations stay paused
		// until its predecessor's end callback shows it; s2BG and s2Camera are never updated here.
		if (scene0.isVisible()) {
			s0Scenario.update(deltaTime);
			s0bg.update(deltaTime);
		}
		if (scene1.isVisible()) {
			s1Hand.update(deltaTime);
			for (S1Eyelid eyelid:s1Eyelids) eyelid.update(deltaTime);
			s1DelayAlpha.update(deltaTime);
			s1Scenario.update(deltaTime);
		}
		if (scene2.isVisible()) {
			s2Scenario.update(deltaTime);
			s2Timer.update(deltaTime);
		}
		if (scene3.isVisible()) {
			s3Scenario.update(deltaTime);
			s3Hallway.update(deltaTime);
			s3Window.update(deltaTime);
		}
		if (scene5.isVisible()) {
			s5Scenario.update(deltaTime);
			s5Move.update(deltaTime);
			s5Hallway.update(deltaTime);
			for (S5Hand s5Hand:s5Hands) s5Hand.update(deltaTime);
		}
		if (scene6.isVisible()) {
			s6Scenario.update(deltaTime);
			s6Move1.update(deltaTime);
			s6Move2.update(deltaTime);
			s6bgAlpha.update(deltaTime);
			s6FaceAlpha.update(deltaTime);
			s6Palm.update(deltaTime);
			s6DelayAlpha.update(deltaTime);
		}
	}
	
	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);
		
		// drain pending input while waiting for the opening delay
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// After the 1.0 second opening delay, the screen moves to GAME_RUNNING and the first scene
		// appears.
		if (openingDelayTime.isComplete()) {
			state = GAME_RUNNING;
			scene0.show();
		}
	}
	
	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);
		
		playTime += deltaTime;
		
		// Key events are read and dropped; only touches are handled.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			// Touches are mapped into guiCam's 480x800 world, whose position follows viewPoint,
			// before the button hit test.
			guiCam.touchToWorld(touchPoint);
			if (skipButton.click(event.type, touchPoint)) {
				assets.playSound(assets.clickSound);
				// The skip preference is written only the first time, then the intro finishes
				// immediately.
				if (!Settings.skipIntro){
					Settings.skipIntro = true;
					Settings.saveSkipIntro();
				}
				glGame.finish();
			}
		}
	}
	
	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);
	}
	
	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);
		GL10 gl = glGraphics.getGL();
		
		// The camera is re-centred on viewPoint every frame before the matrices are set.
		guiCam.position.set(viewPoint.position.x,viewPoint.position.y);
		guiCam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Standard source-alpha blending, needed for the per-sprite alpha used by the fades.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		if (scene0.isVisible()) {
			alphaBatcher.beginBatch(assets.items00);
			alphaBatcher.drawSpriteWithAlpha(s0bg.position.x, s0bg.position.y, 480,800, s0bg.getAlpha(), assets.s0LogoRegion);
			alphaBatcher.endBatch();
		}
		if (scene1.isVisible()) {
			// Region [1] is drawn opaque and region [0] is laid over it with the rising show
			// alpha; the overlay is skipped while alpha is 0, as before focus starts the fade.
			float alpha = s1DelayAlpha.getShowAlpha();
			alphaBatcher.beginBatch(assets.items01);
			alphaBatcher.drawSprite(s1BG.position.x, s1BG.position.y, 480,800, assets.s1BGRegion[1]);
			if (alpha>0) alphaBatcher.drawSpriteWithAlpha(s1BG.position.x, s1BG.position.y, 480,800, alpha, assets.s1BGRegion[0]);
			alphaBatcher.drawSprite(s1Hand.position.x, s1Hand.position.y, 313,372, assets.s1HandRegion[0]);
			if (alpha>0) alphaBatcher.drawSpriteWithAlpha(s1Hand.position.x, s1Hand.position.y, 313,372, alpha, assets.s1HandRegion[1]);
			for (int i=0; i<2; i++){
				S1Eyelid eyelid = s1Eyelids.get(i);
				alphaBatcher.drawSprite(eyelid.position.x,eyelid.position.y,480,800,assets.s1EyelidRegion[i]);
			}
			alphaBatcher.endBatch();			
		}
		if (scene2.isVisible()) {
			int bg_index = s2BG.getIndex();
			// Index 1 draws only its background from items04; any other index draws from items02
			// and then adds the camera label and timer digits from items02_text.
			switch (bg_index) {
			case 1:
				batcher.beginBatch(assets.items04);
				batcher.drawSprite(s2BG.position.x, s2BG.position.y, 480, 800, assets.s2BGRegion[bg_index]);
				batcher.endBatch();
				break;
			default:
				batcher.beginBatch(assets.items02);
				batcher.drawSprite(s2BG.position.x, s2BG.position.y, 480, 800, assets.s2BGRegion[bg_index]);
				batcher.endBatch();
				batcher.beginBatch(assets.items02_text);
				batcher.drawSprite(s2Camera.position.x, s2Camera.position.y, 191,35, assets.s2CameraRegion);
				// Each digit value s2Timer.numbers[i] indexes s2CharRegion, placed at
				// s2Timer.getX(i) along the fixed row S2Timer.INI_Y.
				for (int i=0; i<S2Timer.NUMBERS_NUM; i++) batcher.drawSprite(s2Timer.getX(i), S2Timer.INI_Y, S2Timer.WIDTH,S2Timer.HEIGHT, assets.s2CharRegion[s2Timer.numbers[i]]);
				batcher.endBatch();
				break;
			}
		}
		if (scene3.isVisible()) {
			float alpha = s3Hallway.getAlpha();
			alphaBatcher.beginBatch(assets.items03);
			alphaBatcher.drawSprite(s3Hallway.position.x, s3Hallway.position.y, 480,800, assets.s3HallwayRegion[0]);
			if (alpha>0) alphaBatcher.drawSpriteWithAlpha(s3Hallway.position.x, s3Hallway.position.y, 480,800, alpha, assets.s3HallwayRegion[1]);
			alphaBatcher.drawSprite(s3Window.position.x, s3Window.position.y, 530,884, assets.s3WindowRegion);	
			alphaBatcher.endBatch();
		}
		if (scene5.isVisible()) {
			// One horizontal offset shifts the hallway, the 960-wide background and the hands
			// together, so they pan as a single layer across the 480-wide view.
			float add_x = s5Move.position.x;

			float alpha = s5Hallway.getAlpha();			
			alphaBatcher.beginBatch(assets.items05);
			alphaBatcher.drawSprite(s5Hallway.position.x+add_x, s5Hallway.position.y, 268,660, assets.s5HallwayRegion[0]);
			if (alpha>0) alphaBatcher.drawSpriteWithAlpha(s5Hallway.position.x+add_x, s5Hallway.position.y, 268,660, alpha, assets.s5HallwayRegion[1]);
			alphaBatcher.drawSprite(s5bg.position.x+add_x, s5bg.position.y, 960,800, assets.s5BGRegion);
			for (S5Hand s5Hand:s5Hands) {
				if (s5Hand.isVisible())	alphaBatcher.drawSprite(s5Hand.position.x+add_x, s5Hand.position.y, 232,369, assets.s5HandRegion);
			}
			alphaBatcher.endBatch();
		}
		if (scene6.isVisible()) {
			alphaBatcher.beginBatch(assets.items06);
			// While the hide alpha is below 1, the face is drawn with that fading alpha; otherwise
			// it uses its own show alpha and is skipped while that is 0.
			float s6_alpha = s6DelayAlpha.getHideAlpha();
			float face_alpha = s6FaceAlpha.getShowAlpha();
			if (s6_alpha < 1) alphaBatcher.drawSpriteWithAlpha(s6Face.position.x, s6Face.position.y, 480,800, s6_alpha, assets.s6FaceRegion);
			else if (face_alpha > 0) alphaBatcher.drawSpriteWithAlpha(s6Face.position.x, s6Face.position.y, 480,800, face_alpha, assets.s6FaceRegion);
			// Both movers' positions are added, so door and hand x positions reflect both door
			// openings at once.
			float add_x = s6Move1.position.x + s6Move2.position.x;
			for (S6Door door:s6Doors) alphaBatcher.drawSpriteWithAlpha(door.getX(add_x),door.position.y,480,800, s6_alpha, assets.s6DoorRegion[door.getIndex()]);
			// Hand 0 is always drawn, while hand 1 is drawn only until the palm becomes visible
			// and takes its place.
			for (S6Hand hand:s6Hands) if (hand.getIndex() == 0 || !s6Palm.isVisible()) alphaBatcher.drawSpriteWithAlpha(hand.getX(add_x), hand.position.y, 278,333, s6_alpha, assets.s6HandRegion[hand.getIndex()]);
			if (s6Palm.isVisible()) alphaBatcher.drawSprite(s6Palm.position.x, s6Palm.position.y, s6Palm.getWidth(), s6Palm.getHeight(), assets.s6PalmRegion);
			alphaBatcher.endBatch();
			// The scene-6 background is drawn last in its own batch over the doors, hands and
			// face, and is no longer drawn once its hide alpha reaches 0.
			float gb_alpha = s6bgAlpha.getHideAlpha();
			if (gb_alpha > 0) {
				alphaBatcher.beginBatch(assets.items07);
				alphaBatcher.drawSpriteWithAlpha(s6bg.position.x, s6bg.position.y, 480,800, gb_alpha, assets.s6BGRegion);
				alphaBatcher.endBatch();
			}
		}

		// The skip button is drawn after every scene, so it stays on top in every frame.
		batcher.beginBatch(assets.items08);
		batcher.drawSprite(skipButton.position.x, skipButton.position.y, SkipButton.WIDTH,SkipButton.HEIGHT, assets.skipButtonRegion[skipButton.getRegion()]);
		batcher.endBatch();
	}

	@Override 
	public void pause() {}

	@Override
	public void dispose() {}

}
