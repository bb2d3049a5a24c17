/*
 * The screen for stage 13, where the player finishes by long-pressing two handprints. update calls
 * the base class and then ticks both handprints. updateRUNNING turns touches into horizontal
 * camera drags and handprint taps and long presses, and it ends the level once both handprints
 * report a long click. present centres the GUI camera on viewPoint, which the drags move, then
 * draws the background, hint and visible handprints. state, touchPoint, guiCam, batcher and the
 * common objects come from BaseGameScreenOut.
 */
package com.valnelin.sorumtower.game.stage013;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.stage013.item.HandprintLeft;
import com.valnelin.sorumtower.game.stage013.item.HandprintRight;
import com.valnelin.sorumtower.game.stage013.item.Hint;
import com.valnelin.sorumtower.game.stage013.item.ViewPoint004;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage013Screen extends BaseGameScreenOut {
    private static final int STAGE_NO = 13;

    /**
     * The raw screen x of the last touch-down or drag, not a world coordinate. It is the reference
     * for the next drag offset.
     */
    float view_x;

    Assets013 assets;
    ViewPoint004 viewPoint;
    Hint hint;
    HandprintRight handprintRight;
    HandprintLeft handprintLeft;

    public GameStage013Screen(Game game) {
        super(game);
        setStageNo(STAGE_NO);

        // init assets and common objects
        assets = new Assets013(glGame);
        viewPoint = new ViewPoint004();
        initCommonObject();

        // init stage objects
        hint = new Hint();
        handprintRight = new HandprintRight();
        handprintLeft = new HandprintLeft();

        // Starts at GAME_RUNNING, the same value updateReady sets on a release, so no tap is
        // needed to begin.
        state = GAME_RUNNING;
        // playTime grows only in updateRUNNING, so it counts time spent in the running state.
        playTime = 0;
    }

    @Override
    protected Assets013 getAssets() {
        return assets;
    }

    private void playMusic() {
        assets.playMusic(assets.backgroundMusic);
    }

    /**
     * Each resume reloads the texture and restarts the music, and this is skipped while assets is
     * still null.
     */
    @Override
    public void resume() {
         super.resume();
        // reload audio files and Music instances if needed
        if(assets!=null) {
            assets.reload();
            playMusic();
        }
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        handprintLeft.update(deltaTime);
        handprintRight.update(deltaTime);
    }


    @Override
    public void updateReady(float deltaTime) {
        super.updateReady(deltaTime);
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are read and ignored, because only touches drive this state.
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            switch (event.type) {
                case TouchEvent.TOUCH_UP:
                    state = GAME_RUNNING;
                    break;
            }
        }
    }

    @Override
    public void updateRUNNING(float deltaTime) {
        super.updateRUNNING(deltaTime);
        playTime += deltaTime;
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            // touchPoint is converted to world coordinates for handprint hit tests, while the drag
            // logic uses the raw event.x.
            guiCam.touchToWorld(touchPoint);

            switch (event.type) {
                case TouchEvent.TOUCH_DOWN:
                        // While both handprints are visible the view is locked: touch-downs and
                        // drags are ignored here, and the camera is recentred after the loop.
                        if(handprintRight.isVisible() && handprintLeft.isVisible()) break;
                        view_x = event.x;
                    break;
                case TouchEvent.TOUCH_DRAGGED:
                    if(handprintRight.isVisible() && handprintLeft.isVisible()) break;
                    // Dragging right gives a negative offset. For example, view_x 300 and event.x
                    // 340 move viewPoint by -40, so the scene follows the finger.
                    viewPoint.update(deltaTime, view_x - event.x);
                    view_x = event.x;
                    break;
            }
            // Every event, including one that moved the camera, is also offered to both
            // handprints. A successful tap or long press on either one plays the touch sound.
            if(handprintRight.click(event.type, touchPoint)) assets.playSound(assets.handTouchSound);
            if(handprintLeft.click(event.type, touchPoint)) assets.playSound(assets.handTouchSound);
            if(handprintRight.isVisible() && handprintRight.longClick(event.type, event.pointer, touchPoint)) assets.playSound(assets.handTouchSound);
            if(handprintLeft.isVisible() && handprintLeft.longClick(event.type, event.pointer, touchPoint)) assets.playSound(assets.handTouchSound);
        }
        if(handprintRight.isVisible() && handprintLeft.isVisible())    viewPoint.center();

        // The level ends only when both handprints report a long click at this check. state then
        // becomes GAME_LEVEL_END, the elevator sound plays and inside.move() is called.
        if(handprintRight.isLongClicked() && handprintLeft.isLongClicked()) {
                state = GAME_LEVEL_END;
                assets.playSound(assets.elevatorComingSound);
                inside.move();
        }
    }

    @Override
    public void updateLevelEnd(float deltaTime) {
        super.updateLevelEnd(deltaTime);
        // Stage 13 progress is saved while need_save is set.
        if(need_save) saveStage(STAGE_NO);
    }


    @Override
    public void present(float deltaTime) {
        super.present(deltaTime);

        GL10 gl = glGraphics.getGL();

        // The camera copies viewPoint every frame, so drags and center() take effect at draw time.
        guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        drawCommonObject(viewPoint.position.x);

        batcher.beginBatch(assets.items);
        // The 400x400 background region is scaled by two to fill the 800x800 scene centred at
        // (400, 400).
        batcher.drawSprite(400f, 400f,
                800f, 800f, assets.handprintBGRegion);
        batcher.drawSprite(hint.position.x, hint.position.y, 305f, 83f,
                assets.hintRegion);
        // Handprints are drawn only while visible, at the same sizes as their regions in
        // Assets013.
        if(handprintRight.isVisible())
            batcher.drawSprite(handprintRight.position.x, handprintRight.position.y, 116f, 119f,
                    assets.handprintRightRegion);
        if(handprintLeft.isVisible())
            batcher.drawSprite(handprintLeft.position.x, handprintLeft.position.y, 109f, 118f,
                    assets.handprintLeftRegion);
        batcher.endBatch();

        drawStageText(viewPoint.position.x);

        // The completion overlay is drawn only while nextButton is visible.
        if (nextButton.isVisible()) drawCompeleted(viewPoint.position.x);
    }

    @Override
    public void pause() {

    }

    @Override
    public void dispose() {

    }

}
