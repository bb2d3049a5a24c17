/*
 * Runs one puzzle stage. Up to three finger items drop when isInverted reports the device's pitch
 * and roll, or when the turn-over control's drag fires. The player taps the fingers into the
 * inventory, then opens the scanner and long-presses with an item selected. update advances the
 * scanner zoom and the completion delay every frame. updateRUNNING routes input depending on
 * whether the zoom is open, and present draws everything relative to the scrolling viewPoint. A
 * scan result of 2 starts a delay, after which the scene is cleared, the state becomes
 * GAME_LEVEL_END and the stage is saved.
 */
package com.valnelin.sorumtower.game.stage019;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.items.InventoryItem;
import com.valnelin.sorumtower.game.items.TurnOver;
import com.valnelin.sorumtower.game.stage019.item.Finger;
import com.valnelin.sorumtower.game.stage019.item.FingerScan;
import com.valnelin.sorumtower.game.stage019.item.FingerScanZoom;
import com.valnelin.sorumtower.game.stage019.item.FingerZoom;
import com.valnelin.sorumtower.game.stage019.item.Hint;
import com.valnelin.sorumtower.game.stage019.item.ViewPoint024;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage019Screen extends BaseGameScreenOut {

    private static final int STAGE_NO = 19;
    /**
     * This is passed to FingerScanZoom, and fillFinger steers later drops toward it.
     */
    private static final int CORRECT_ITEM = 2;
    /**
     * Holds the last touch x in screen units, which turns successive drag events into view
     * offsets.
     */
    float view_x;

    Assets019 assets;

    ViewPoint024 viewPoint;
    Hint hint;
    FingerZoom fingerZoom;
    FingerScanZoom fingerScanZoom;
    FingerScan fingerScan;
    List<Finger> fingers;

    DelayTime delayComplete;

    TurnOver.TurnOverListener turnOverListener;
    TurnOver turnOver;

    /**
     * Counts completed drops, which fillFinger reads before incrementing.
     */
    int finger_set_count;
    /**
     * Set only when a random roll produces CORRECT_ITEM. An item forced into place by fillFinger
     * does not set it.
     */
    boolean exist_correct_item;

    public GameStage019Screen(Game game) {
        super(game);

        setStageNo(STAGE_NO);

        assets = new Assets019(glGame);

        viewPoint = new ViewPoint024();

        initCommonObject();

        hint = new Hint();

        fingerZoom = new FingerZoom();

        fingerScanZoom = new FingerScanZoom(CORRECT_ITEM);

        fingerScan = new FingerScan();

        // There are exactly three slots; fillFinger and present index 0 to 2 directly.
        fingers = new ArrayList<Finger>(3);
        for (int i = 0; i < 3; i++) {
            fingers.add(new Finger(i));
        }

        delayComplete = new DelayTime(1.0f);

        turnOverListener = new TurnOver.TurnOverListener() {
            @Override
            public void drag() {
                // Uses the same guards as the tilt path in updateRUNNING. Nothing drops while the
                // completion delay runs, while the scanner is open, or while any slot still holds
                // an item.
                if (!delayComplete.isStarting() && !fingerScanZoom.isVisible() && isEmptyFinger()) {
                    assets.playSound(assets.fingersDropSound);
                    fillFinger();
                }
            }
        };
        turnOver = new TurnOver(turnOverListener);

        finger_set_count = 0;

        exist_correct_item = false;

        state = GAME_RUNNING;

        playTime = 0;
    }

    @Override
    protected Assets019 getAssets() {
        return assets;
    }

    private void playMusic() {
        assets.playMusic(assets.backgroundMusic);
    }

    @Override
    public void resume() {
        super.resume();
        if (assets != null) {
            assets.reload();
            playMusic();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // These run after the base update on every frame, independent of the state branches inside
        // updateRUNNING.
        fingerScanZoom.update(deltaTime, guiCam.position.x, inventoryBox.getSelected_item());
        delayComplete.update(deltaTime);
    }

    @Override
    public void updateReady(float deltaTime) {
        super.updateReady(deltaTime);

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            switch (event.type) {
                case Input.TouchEvent.TOUCH_UP:
                    // Any touch release leaves the ready state and starts play.
                    state = GAME_RUNNING;
                    break;
            }

        }
    }

    private boolean isEmptyFinger() {
        for (Finger finger : fingers) {
            // -1 marks an empty slot, and any item 0 or above means the slot is occupied.
            if (finger.getItem() > -1) {
                return false;
            }
        }
        return true;
    }

    private void fillFinger() {
        // The first drop is fixed. The slots get 0, 1 and 4, because CORRECT_ITEM (2) is replaced
        // by FINGER_NUM - 1 = 4, so the correct item never appears on the first drop.
        if (finger_set_count == 0) {
            for (int i = 0; i < 3; i++) {
                Finger finger = fingers.get(i);
                int item = i;
                if (item == CORRECT_ITEM) {
                    item = Assets019.FINGER_NUM - 1;
                }
                finger.setItem(item);
            }
        } else {
            // Each later drop fills the first 1 to 3 slots with random items from 0 to 4.
            int size = Settings.rnd.nextInt(3) + 1;
            for (int i = 0; i < size; i++) {
                Finger finger = fingers.get(i);
                int item = Settings.rnd.nextInt(Assets019.FINGER_NUM);
                if (item == CORRECT_ITEM) {
                    exist_correct_item = true;
                } else if (finger_set_count > 2 && !exist_correct_item && i == size - 1) {
                    item = CORRECT_ITEM;
                }
                finger.setItem(item);
            }
        }
        finger_set_count++;
    }

    @Override
    public void updateRUNNING(float deltaTime) {
        super.updateRUNNING(deltaTime);

        playTime += deltaTime;

        // While the completion delay runs, scanning and dropping are suspended. Once it completes,
        // the fingers, hint, scanner and inventory are cleared and the level ends.
        if (delayComplete.isStarting()) {

            if (delayComplete.isComplete()) {
                fingerScanZoom.hide();
                hint.hide();
                for (Finger finger : fingers) {
                    finger.removeItem();
                }
                inventoryBox.hide();
                state = GAME_LEVEL_END;

                assets.playSound(assets.elevatorComingSound);
                inside.move();
            }

        } else {

            if (fingerScanZoom.isVisible()) {

                // Any positive result takes the selected item from the inventory and plays the
                // done sound; only result 2 starts the completion delay.
                int result = fingerScanZoom.isLongClicked(inventoryBox.getSelected_item());
                if (result > 0) {
                    inventoryBox.take();
                    assets.playSound(assets.scannerDoneSound);
                    if (result == 2) {
                        delayComplete.start();
                    }
                }

            } else {

                // Tilting the device is the second way to trigger a drop, alongside the turn-over
                // drag, and it uses the same empty-slot guard.
                if (isEmptyFinger() && isInverted(game.getInput().getPitch(), game.getInput().getRoll())) {
                    assets.playSound(assets.fingersDropSound);
                    fillFinger();
                }

            }

        }

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            // With the scanner closed, touches scroll the view, collect fingers, open the scanner
            // and drive the turn-over control. With it open, touches go only to the zoom and its
            // long press.
            if (!fingerScanZoom.isVisible()) {

                switch (event.type) {
                    case Input.TouchEvent.TOUCH_DOWN:
                        view_x = event.x;
                        break;
                    case Input.TouchEvent.TOUCH_DRAGGED:
                        // The offset is the previous x minus the current x, so dragging from 300
                        // to 250 adds 50 to the view x before viewPoint clamps it.
                        viewPoint.update(deltaTime, view_x - event.x);
                        view_x = event.x;
                        break;
                }

                for (Finger finger : fingers) {
                    if (finger.getItem() > -1) {
                        if (finger.click(event.type, touchPoint)) {
                            if (inventoryBox.add(finger.getItem())) {
                                assets.playSound(assets.clickSound);
                                finger.removeItem();
                            }
                            // The loop stops at the first finger hit even when add fails, so one
                            // tap collects at most one finger. A finger stays in place when add
                            // returns false.
                            break;
                        }
                    }
                }

                if (fingerScan.click(event.type, touchPoint)) {
                    assets.playSound(assets.scannerClickSound);
                    fingerScanZoom.show();
                }

                if (turnOver.isVisible()) {
                    turnOver.click(event.type, touchPoint);
                }

            } else {

                fingerScanZoom.click(event.type, touchPoint, inventoryBox);

                // The scanner sound plays only when an item is selected and the long press
                // registers.
                if (inventoryBox.getSelected_item() > -1 && fingerScanZoom.longClick(event.type, touchPoint)) {
                    assets.playSound(assets.scannerOnSound);
                }
            }

            // Inventory selection is handled in both branches, so an item can be chosen while the
            // scanner is open.
            if (inventoryBox.click(event.type, touchPoint)) {
                assets.playSound(assets.inventorySelectSound);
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

        // The camera is set to viewPoint before drawing, so every sprite below is placed in world
        // coordinates within the scrolled view.
        guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        drawCommonObject(viewPoint.position.x);

        batcher.beginBatch(assets.items);

        if (hint.isVisible()) {
            batcher.drawSprite(hint.position.x, hint.position.y, 800, 800, assets.hintRegion);
        }

        for (int i = 0; i < 3; i++) {
            Finger finger = fingers.get(i);
            int item = finger.getItem();
            if (item > -1) {
                // The sprite size comes from Finger.WIDTH and Finger.HEIGHT indexed by the item,
                // the same index used for the region.
                batcher.drawSprite(finger.position.x, finger.position.y, Finger.WIDTH[item], Finger.HEIGHT[item],
                        assets.fingerRegion[item]);
            }
        }

        batcher.drawSprite(fingerScan.position.x, fingerScan.position.y, 67, 82,
                assets.fingerScanRegion);

        if (fingerScanZoom.isVisible()) {
            batcher.drawSprite(fingerScanZoom.position.x, fingerScanZoom.position.y, 246, 300,
                    assets.fingerScanZoomRegion[fingerScanZoom.getIndex()]);

            if (fingerScanZoom.isLongClicking()) {
                batcher.drawSprite(fingerScanZoom.position.x, fingerZoom.position.y, 110, 325,
                        assets.fingerZoomRegion);
            }

        }
        batcher.endBatch();

        // The inventory is drawn only when it holds at least one item. Each item's x is computed
        // by getX from its slot index and the view x.
        if (inventoryBox.items.size() > 0) {

            drawInventoryObject(viewPoint.position.x);

            if (inventoryBox.isVisible()) {
                batcher.beginBatch(assets.items);
                for (int i = 0; i < inventoryBox.items.size(); i++) {
                    InventoryItem item = inventoryBox.items.get(i);
                    batcher.drawSprite(item.getX(i, viewPoint.position.x), item.position.y, 97, 82,
                            assets.inventoryItemRegion[item.getIndex()]);
                }
                batcher.endBatch();
            }

        }

        drawStageText(viewPoint.position.x);

        if (nextButton.isVisible()) {
            drawCompeleted(viewPoint.position.x);
        }

    }
}
