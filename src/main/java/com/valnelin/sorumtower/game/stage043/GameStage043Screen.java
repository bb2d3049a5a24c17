/*
 * Runs the stage-43 puzzle. The player drags to pan the view and taps two slots to open or close
 * them. Tapping a piece draws a random number from the pool `items`, which goes into the
 * inventory. A selected inventory item can then be dropped into an open slot. Once every slot is
 * closed and every piece is hidden, the slot contents are checked against `CONFIRM_ITEMS`,
 * together with the inventory size. On success, `delayAlpha` fades the beam out and the level
 * ends. On failure, a face piece drops and, after `gameOverDelay`, the state becomes GAME_OVER.
 * `present` draws the layers in a fixed order: the hint, the slots, the beam, the pieces in
 * `PIECEBODIES_ORDER`, the face, the inventory and then the overlays.
 */
package com.valnelin.sorumtower.game.stage043;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.DelayAlpha;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.stage043.item.Beam;
import com.valnelin.sorumtower.game.stage043.item.Hint;
import com.valnelin.sorumtower.game.stage043.item.PieceBody;
import com.valnelin.sorumtower.game.stage043.item.PieceFace;
import com.valnelin.sorumtower.game.stage043.item.Slot;
import com.valnelin.sorumtower.game.stage043.item.ViewPoint016;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage043Screen extends BaseGameScreenOut {

	private static final int STAGE_NO = 43;

	/**
	 * One row per slot index. A slot passes only if every item in it appears in its row. Indices 8
	 * and 9 appear in neither row.
	 */
	private static final int[][] CONFIRM_ITEMS = new int[][] {
			{ 0, 1, 2, 3, 10, 12 }, { 4, 5, 6, 7, 11, 13 } };
	/**
	 * Draw order for the pieces: later entries are painted on top. Each index from 0 to 13 appears
	 * exactly once.
	 */
	private static final int PIECEBODIES_ORDER[] = new int[] { 12, 13, 10, 11,
			4, 0, 8, 9, 6, 2, 7, 3, 5, 1 };

	/**
	 * The x of the previous touch, used to turn a drag into a delta. For example, a touch down at
	 * 300 followed by a drag to 280 passes 20 to `viewPoint.update`.
	 */
	float view_x;

	Assets043 assets;
	ViewPoint016 viewPoint;
	Hint hint;
	List<Slot> slots;
	Beam beam;

	PieceFace pieceFace;
	List<PieceBody> pieceBodies;

	List<Integer> items;

	DelayTime gameOverDelay;
	DelayAlpha delayAlpha;

	public GameStage043Screen(Game game) {
		super(game);
		setStageNo(STAGE_NO);

		assets = new Assets043(glGame);
		viewPoint = new ViewPoint016();
		
		initCommonObject();
		
		hint = new Hint();

		slots = new ArrayList<Slot>(Assets043.SLOTS_NUM);
		for (int i = 0; i < Assets043.SLOTS_NUM; i++) {
			slots.add(new Slot(i));
		}

		beam = new Beam();

		pieceFace = new PieceFace();

		pieceBodies = new ArrayList<PieceBody>(Assets043.PIECES_NUM);
		items = new ArrayList<Integer>(Assets043.PIECES_NUM);
		// Piece i and pool entry i share the same index, so the number drawn from `items` also
		// names a piece to hide.
		for (int i = 0; i < Assets043.PIECES_NUM; i++) {
			pieceBodies.add(new PieceBody(i));
			items.add(i);
		}

		gameOverDelay = new DelayTime(0.5f);
		delayAlpha = new DelayAlpha(2f);

		state = GAME_RUNNING;
		playTime = 0;
	}

	@Override
	protected Assets043 getAssets() {
		return assets;
	}

	private void playMusic() {
		assets.playMusic(assets.backgroundMusic);
	}

	@Override
	public void resume() {
		super.resume();
		// The textures are reloaded and the music restarted only once `assets` has been created.
		if (assets != null) {
			assets.reload();
			playMusic();
		}

	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		// The face and both timers advance every frame, whatever the state, so the drop and the
		// fade keep moving.
		pieceFace.update(deltaTime);

		gameOverDelay.update(deltaTime);
		delayAlpha.update(deltaTime);
	}

	@Override
	public void updateReady(float deltaTime) {
		super.updateReady(deltaTime);

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and discarded.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch (event.type) {
			case TouchEvent.TOUCH_UP:
				// Any touch release moves the game from ready to running.
				state = GAME_RUNNING;
				break;
			}
		}
	}

	private void hidePieceBody(int index) {
		// The size check makes an index beyond the list do nothing.
		if (pieceBodies.size() > index) {
			PieceBody pieceBody = pieceBodies.get(index);
			pieceBody.hide();
		}
	}

	private boolean isHideAllSlot() {
		for (Slot slot : slots) {
			if (slot.isVisible()) {
				return false;
			}
		}

		return true;
	}

	private boolean isHideAllPieceBody() {
		for (PieceBody pieceBody : pieceBodies) {
			if (pieceBody.isVisible()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Membership test: returns true when `slot_item` is one of the allowed values.
	 */
	private boolean isComplete(int slot_item, int[] confirm_items) {
		for (int confirm_item : confirm_items) {
			if (slot_item == confirm_item) {
				return true;
			}
		}

		return false;
	}

	/**
	 * An empty list passes, so an open slot with nothing in it does not block completion. For
	 * example, slot items {0, 10} pass row 0, but {0, 4} fail because 4 is not in that row.
	 */
	private boolean isComplete(List<Integer> slot_items, int[] confirm_items) {
		for (int slot_item : slot_items) {
			if (!isComplete(slot_item, confirm_items)) {
				return false;
			}
		}

		return true;
	}

	private boolean isComplete() {
		for (Slot slot : slots) {
			// Each slot is checked against the row matching its own index, not its position in the
			// list.
			if (!isComplete(slot.items, CONFIRM_ITEMS[slot.getIndex()])) {
				return false;
			}
		}

		return true;
	}

	@Override
	public void updateRUNNING(float deltaTime) {
		super.updateRUNNING(deltaTime);

		playTime += deltaTime;

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// The branches are checked in priority order: a running fade, then a visible face, then
		// normal input. Touches are ignored once the fade or the face has begun.
		if (delayAlpha.isStarting()) {
			if (delayAlpha.isComplete()) {
				beam.hide();

				state = GAME_LEVEL_END;

				assets.playSound(assets.elevatorComingSound);
				inside.move();
			}
		} else if (pieceFace.isVisible()) {
			if (pieceFace.isDropped()) {
				if (gameOverDelay.isComplete()) {
					state = GAME_OVER;
				} else if (!gameOverDelay.isStarting()) {
					// Guarded by `isStarting`, so the delay starts and the clonk plays once.
					// GAME_OVER follows when the delay completes.
					gameOverDelay.start();

					assets.playSound(assets.clonkSound);
				}
			}
		} else {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);

				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				switch (event.type) {

				case TouchEvent.TOUCH_DOWN:
					view_x = event.x;
					break;
				case TouchEvent.TOUCH_DRAGGED:
					viewPoint.update(deltaTime, view_x - event.x);
					view_x = event.x;
					break;
				}

				for (Slot slot : slots) {
					if (slot.click(event.type, touchPoint)) {
						if (slot.isVisible()) {
							// A negative selection means no inventory item is chosen, so tapping
							// an open slot closes it. Otherwise, the selected item is taken from
							// the inventory into the slot.
							if (inventoryBox.getSelected_item() < 0) {
								assets.playSound(assets.wastebasketCloseSound);

								slot.hide();
							} else {
								assets.playSound(assets.bodypartPutawaySound);

								slot.addItem(inventoryBox.take());
							}
						} else {
							assets.playSound(assets.wastebasketOpenSound);

							slot.show();
						}

						// Only the first slot that reacts handles the event.
						break;
					}
				}

				for (PieceBody pieceBody : pieceBodies) {
					if (pieceBody.click(event.type, touchPoint, inventoryBox)) {
						if (items.size() > 0) {
							// The hidden piece is the one whose index equals the drawn number,
							// which need not be the piece that was tapped. If the inventory
							// refuses the item, the number is added back to `items` so it can be
							// drawn again.
							int item = randomNumber(items);

							if (inventoryBox.add(item)) {
								assets.playSound(assets.bodypartClickSound);

								hidePieceBody(item);
							} else {
								items.add(item);
							}
						}

						break;
					}
				}

				if (inventoryBox.click(event.type, touchPoint)) {
					assets.playSound(assets.inventorySelectSound);
				}
			}

			// Runs once every slot is closed and every piece is taken. Winning also needs exactly
			// two items left in the inventory; otherwise the face drops and leads to GAME_OVER.
			if (isHideAllSlot() && isHideAllPieceBody()) {
				// On success, the fade starts here and the first branch takes over on later
				// frames. On failure, the face shows and the second branch takes over.
				if (isComplete() && inventoryBox.items.size() == 2) {
					delayAlpha.start();
				} else {
					pieceFace.show();

					inventoryBox.hide();
				}
			}
		}
	}

	@Override
	public void updateLevelEnd(float deltaTime) {
		super.updateLevelEnd(deltaTime);

		if (need_save) {
			saveStage(STAGE_NO);
		}
	}

	@Override
	public void present(float deltaTime) {
		super.present(deltaTime);

		GL10 gl = glGraphics.getGL();

		// The camera follows the view point, so world-placed sprites scroll with the drag.
		guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		/*
		 * グラフィックの描画
		 */
		drawCommonObject(viewPoint.position.x);
		
		// The hint is drawn in its own batch because it uses the `item2` texture.
		batcher.beginBatch(assets.item2);
		batcher.drawSprite(hint.position.x, hint.position.y, 800, 800,
				assets.hintRegion);
		batcher.endBatch();

		batcher.beginBatch(assets.items);

		for (int i = 0; i < Assets043.SLOTS_NUM; i++) {
			Slot slot = slots.get(i);
			if (slot.isVisible()) {
				batcher.drawSprite(slot.position.x, slot.position.y, 204, 147,
						assets.slotRegion[i]);
			}
		}

		if (delayAlpha.isStarting()) {
			if (delayAlpha.getHideAlpha() > 0) {
				// The normal batch is ended and restarted around the alpha-blended beam so the
				// beam stays between the slots and the pieces. Once the alpha reaches 0, the beam
				// is not drawn at all.
				batcher.endBatch();

				alphaBatcher.beginBatch(assets.items);
				alphaBatcher.drawSpriteWithAlpha(beam.position.x,
						beam.position.y, 244, 619, delayAlpha.getHideAlpha(),
						assets.beamRegion);
				alphaBatcher.endBatch();

				batcher.beginBatch(assets.items);
			}
		} else {
			batcher.drawSprite(beam.position.x, beam.position.y, 244, 619,
					assets.beamRegion);
		}

		for (int i : PIECEBODIES_ORDER) {
			PieceBody pieceBody = pieceBodies.get(i);
			if (pieceBody.isVisible()) {
				batcher.drawSprite(pieceBody.position.x, pieceBody.position.y,
						PieceBody.WIDTH[i], PieceBody.HEIGHT[i],
						assets.pieceBodyRegion[i]);
			}
		}

		if (pieceFace.isVisible()) {
			// Adding the view x keeps the face fixed on screen while the view scrolls.
			batcher.drawSprite(pieceFace.position.x + viewPoint.position.x,
					pieceFace.position.y, 317, 441, assets.pieceFaceRegion);
		}

		batcher.endBatch();

		drawInventoryObject(viewPoint.position.x);

		if (inventoryBox.isVisible()) {
			// Inventory sprites are drawn after `drawInventoryObject`, so they appear on top of
			// it.
			batcher.beginBatch(assets.items);
			for (int i = 0; i < inventoryBox.items.size(); i++) {
				InventoryItem item = inventoryBox.items.get(i);
				batcher.drawSprite(item.getX(i, viewPoint.position.x),
						item.position.y, InventoryItem.WIDTH, InventoryItem.HEIGHT,
						assets.inventoryItemRegion[item.getIndex()]);
			}
			batcher.endBatch();
		}
		
		drawStageText(viewPoint.position.x);
		
		if (nextButton.isVisible()) {
			drawCompeleted(viewPoint.position.x);
		}

		// The game-over overlay is drawn last, above everything else.
		if (state == GAME_OVER) {
			drawGameover(viewPoint.position.x);
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}

}
