/*
 * Runs an elevator stage: each frame it advances the hand and elevator, and the running state
 * passes touches to the elevator and, once the elevator is openable, to the up-down button.
 * Pressing the button ends the level at once for elevator item 2; otherwise it starts a door cycle
 * in which both doors open, reverse once the right door completes, and on return reset and switch
 * the button off. Touches are only processed while the doors are idle. Drawing switches between
 * the shaft view, with cages and ropes, and the inside view shown while the button is on.
 */
package com.valnelin.sorumtower.game.stage033;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.stage033.item.Doll;
import com.valnelin.sorumtower.game.stage033.item.DownSign;
import com.valnelin.sorumtower.game.stage033.item.Elevator;
import com.valnelin.sorumtower.game.stage033.item.ElevatorCage;
import com.valnelin.sorumtower.game.stage033.item.ElevatorRope;
import com.valnelin.sorumtower.game.stage033.item.ElevatorShaft;
import com.valnelin.sorumtower.game.stage033.item.Hand;
import com.valnelin.sorumtower.game.stage033.item.UpDownButton;
import com.valnelin.sorumtower.game.stage033.item.UpSign;
import com.valnelin.sorumtower.game.stage033.item.ViewPoint044;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage033Screen extends BaseGameScreenOut {
	private static final int STAGE_NO = 33;
	
	float view_x;

	Assets033 assets;
	
	ViewPoint044 viewPoint;
	Elevator elevator;
	Elevator.ElevatorListener elevatorListener;
	ElevatorShaft elevatorShaft;
	UpDownButton upDownButton;
	DownSign downSign;
	UpSign upSign;
	
	Hand hand;
	Doll doll;
	
	/**
	 * Builds the stage in GAME_RUNNING with the elevator view. The listener plays the drag sound
	 * whenever the elevator reports a drag.
	 */
	public GameStage033Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);

		assets = new Assets033(glGame);
		
		viewPoint = new ViewPoint044();

		initCommonObject();
		
		elevatorListener = new Elevator.ElevatorListener() {
			@Override
			public void drag() {
				assets.playSound(assets.elevatorDragSound);
			}
		};

		elevator = new Elevator(elevatorListener);
		elevatorShaft = new ElevatorShaft();
		upDownButton = new UpDownButton();
		downSign = new DownSign();
		upSign = new UpSign();
		hand = new Hand();
		doll = new Doll();

		state = GAME_RUNNING;

		playTime = 0;
	}
	
	protected Assets033 getAssets() {
		return assets;
	}

	private void playMusic()
	{
		assets.playMusic(assets.backgroundMusic);
	}

	public void resume() {
		super.resume();
		
		// The null check skips reload and music while assets is still unassigned.
		if ( assets != null )
		{
			assets.reload();
			playMusic();
		}
	}

	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);

		// These two updates run after the base update in every call, whatever the game state.
		hand.update(deltaTime);

		elevator.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime)
	{
		super.updateReady(deltaTime);
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++)
		{
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			switch (event.type)
			{
			case Input.TouchEvent.TOUCH_UP:
				// Any TOUCH_UP in the batch starts the game; the converted touch point is not
				// otherwise used here.
				state = GAME_RUNNING;
				break;
			}
		}
	}

	@Override
	public void updateRUNNING(float deltaTime)
	{
		super.updateRUNNING(deltaTime);
		
		// playTime grows only while this running update is called.
		playTime += deltaTime;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		// The door cycle is driven by doorRight alone; doorLeft is moved, reversed and reset in
		// step with it, so its own progress is never checked.
		if ( doorRight.isMoving() )
		{
			if ( doorRight.isComplete() )
			{
				doorRight.revers();
				doorLeft.revers();
			}
		}
		else
		if ( doorRight.isReversing() )
		{
			if ( doorRight.isReversed() )
			{
				doorRight.init();
				doorLeft.init();
				// Switching the button off returns drawing to the shaft view, since present shows
				// the inside only while the button is on.
				upDownButton.off();
			}
		}
		else
		{
			// This branch runs only while the doors are neither moving nor reversing, so touches
			// fetched during a cycle are not processed.
			int len = touchEvents.size();
			
			for (int i = 0; i < len; i++)
			{
				Input.TouchEvent event = touchEvents.get(i);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				// The elevator sees every event first, and the button is tested only if the
				// elevator is then openable, so one TOUCH_UP can update the elevator and press the
				// button in the same pass.
				elevator.click(event.type, touchPoint);
				
				if ( elevator.isOpenable() )
				{
					if ( upDownButton.click(event.type, touchPoint) )
					{
						assets.playSound(assets.clickSound);
						
						// Item 2 goes straight to GAME_LEVEL_END without opening the doors. Any other
						// item opens them, and item 0 also shows the hand.
						if ( elevator.getItem() == 2 )
						{
							state = GAME_LEVEL_END;
							inside.move();
						}
						else
						{
							// Every item other than 2 plays the door sound and starts both doors
							// moving together.
							assets.playSound(assets.elevatorDoorOpenSound);
							doorRight.move();
							doorLeft.move();
							
							if ( elevator.getItem() == 0 )
							{
								assets.playSound(assets.skullFlyingSound);
								hand.show();
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime)
	{
		super.updateLevelEnd(deltaTime);

		// The stage is saved only while need_save is set.
		if (need_save) {
			saveStage(STAGE_NO);
		}
	}

	@Override
	public void present(float deltaTime)
	{
		super.present(deltaTime);
		
		GL10 gl = glGraphics.getGL();

		// The camera is centred on the view point, so touches converted by guiCam in the update
		// methods use the position set here.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Blending on source alpha lets later sprites, such as the background frame, show what was
		// drawn beneath them.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		//배경
		if ( upDownButton.isOn() )
		{
			batcher.beginBatch(assets.common);
			batcher.drawSprite(inside.position.x, 400, 413, 800, assets.insideRegion);
			// The doll is on the items texture, so the common batch is ended, the doll is drawn in
			// its own batch and the common batch is reopened for the doors.
			if ( elevator.getItem() == 1 )
			{
				batcher.endBatch();
				
				batcher.beginBatch(assets.items);
				batcher.drawSprite(doll.position.x, doll.position.y, 261, 509, assets.dollRegion);
				batcher.endBatch();

				batcher.beginBatch(assets.common);
			}
			if ( elevator.getItem() == 0 )
			{
				// For item 0 the doors are drawn at getHalfX, and for every other item at
				// position.x.
				batcher.drawSprite(doorRight.getHalfX(), doorRight.position.y, 121, 493, assets.doorRightRegion);
				batcher.drawSprite(doorLeft.getHalfX(),  doorLeft.position.y,  126, 494, assets.doorLeftRegion);
			}
			else
			{
				batcher.drawSprite(doorRight.position.x, doorRight.position.y, 121, 493, assets.doorRightRegion);
				batcher.drawSprite(doorLeft.position.x,  doorLeft.position.y,  126, 494, assets.doorLeftRegion);
			}
			batcher.endBatch();
		}
		else
		{
			// While the button is off, the shaft, cages and ropes are drawn from the items
			// texture.
			batcher.beginBatch(assets.items);
			batcher.drawSprite(elevatorShaft.position.x, elevatorShaft.position.y, 261, 509, assets.elevatorShaftRegion);

			ElevatorCage cage;
			// Draws the first Elevator.CAGES_NUM cages and Elevator.ROPES_NUM ropes.
			for ( int i = 0 ; i < Elevator.CAGES_NUM ; i++ )
			{
				cage = elevator.cages.get(i);
				batcher.drawSprite(cage.position.x, cage.position.y, 270, 611, assets.elevatorCageRegion);
			}

			ElevatorRope rope;
			for ( int i = 0 ; i < Elevator.ROPES_NUM ; i++ )
			{
				rope = elevator.ropes.get(i);
				batcher.drawSprite(rope.position.x, rope.position.y, 55, 800, assets.elevatorRopeRegion);
			}

			batcher.endBatch();
		}
		batcher.beginBatch(assets.common);
		// The 800 by 800 background is drawn after the scene, so it lies on top and only its
		// transparent parts reveal the scene.
		batcher.drawSprite(400, 400, 800, 800, assets.backgroundRegion);
		batcher.endBatch();

		batcher.beginBatch(assets.items);
		batcher.drawSprite(upDownButton.position.x, upDownButton.position.y, 41, 92, assets.upDownButtonRegion);
		// The button is always drawn, but the up and down signs only while it is on.
		if ( upDownButton.isOn() )
		{
			batcher.drawSprite(upSign.position.x, upSign.position.y, 11, 14, assets.upSignRegion);
			batcher.drawSprite(downSign.position.x, downSign.position.y, 11, 14, assets.downSignRegion);
		}
		batcher.endBatch();
		
		if ( upDownButton.isOn() && elevator.getItem() == 0 )
		{
			float alpha = hand.getAlpha();
			// The hand appears only with the button on and item 0, and is skipped when its alpha
			// is 0 or below.
			if ( alpha > 0 )
			{
				alphaBatcher.beginBatch(assets.items);
				alphaBatcher.drawSpriteWithAlpha(hand.position.x, hand.position.y,
						hand.getWidth(), hand.getHeight(), alpha,
						assets.handRegion);
				alphaBatcher.endBatch();
			}
		}
		
		// The stage text and the completion banner take the view x so they stay within the camera.
		drawStageText(viewPoint.position.x);
		
		if (nextButton.isVisible()) {
			drawCompeleted(viewPoint.position.x);
		}
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void dispose()
	{
	}

}
