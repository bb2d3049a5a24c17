/*
 * Runs one stage in which the player pans a wide view and either waits out a countdown or presses
 * a drop button. Touches reach updateRUNNING, which pans the view through viewPoint and starts the
 * one-second button delay. update advances every timer and animation. A later updateRUNNING call
 * sees the finished delay, starts both floor animations, the drop background and the scream, and
 * afterwards sets GAME_OVER once the left floor animation completes. present places the camera at
 * viewPoint and draws every sprite shifted by dropBg's vertical position.
 */
package com.valnelin.sorumtower.game.stage020;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.stage020.item.ButtonBG;
import com.valnelin.sorumtower.game.stage020.item.DropBg;
import com.valnelin.sorumtower.game.stage020.item.DropButton;
import com.valnelin.sorumtower.game.stage020.item.FloorBG;
import com.valnelin.sorumtower.game.stage020.item.FloorLeft;
import com.valnelin.sorumtower.game.stage020.item.FloorRight;
import com.valnelin.sorumtower.game.stage020.item.Hint;
import com.valnelin.sorumtower.game.stage020.item.ViewPoint041;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * If nothing is pressed for END_TIME seconds, the level completes (GAME_LEVEL_END). Pressing any drop
 * button starts a 1 s delay, then the floor drops, and the game is over (GAME_OVER) once the left
 * floor animation completes.
 */
public class GameStage020Screen extends BaseGameScreenIn {
    private static final int STAGE_NO = 20;
    private static final float END_TIME = 15;

    /**
     * Screen x of the last press or drag, used to turn each drag into a pan distance.
     */
    float view_x;
    Assets020 assets;
    ViewPoint041 viewPoint;
    FloorBG floorBG;
    ButtonBG buttonBG;
    Hint hint;
    FloorRight floorRight;
    FloorLeft floorLeft;
    List<DropButton> dropButtons;
    /**
     * delayComplete measures the idle time until the level ends. delayButton is the pause between
     * a button press and the drop.
     */
    DelayTime delayComplete;
    DelayTime delayButton;
    DropBg dropBg;

    public GameStage020Screen(Game game) {
        super(game);
        setStageNo(STAGE_NO);
        assets = new Assets020(glGame);
        viewPoint = new ViewPoint041();
        initCommonObject();
        floorBG = new FloorBG();
        buttonBG = new ButtonBG();
        hint = new Hint();
        // Each floor object receives its animation's running time so it can judge when that
        // animation has finished.
        floorRight = new FloorRight(assets.floorRightAnimation.getRunningTime());
        floorLeft = new FloorLeft(assets.floorLeftAnimation.getRunningTime());
        dropButtons = new ArrayList<DropButton>(Assets020.BUTTONS_NUM);
        for (int i = 0; i < Assets020.BUTTONS_NUM; i++) {
            dropButtons.add(new DropButton(i));
        }
        // The countdown starts at construction, so the 15 s include the time before any touch.
        delayComplete = new DelayTime(END_TIME);
        delayComplete.start();
        delayButton = new DelayTime(1);
        dropBg = new DropBg();

        // running
        state = GAME_RUNNING;
        playTime = 0;
    }

    protected Assets020 getAssets() {
        return assets;
    }

    private void playMusic() {
        assets.playMusic(assets.backgroundMusic);
    }

    /**
     * Textures are reloaded and the music restarted only once assets exist.
     */
    @Override
    public void resume() {
        super.resume();
        if (assets != null) {
            assets.reload();
            playMusic();
        }
    }

    /**
     * After super.update, all five timers and animations advance on every call. delayComplete
     * keeps counting after a button press, but only the idle branch of updateRUNNING checks it.
     */
    public void update(float deltaTime) {
        super.update(deltaTime);
        dropBg.update(deltaTime);
        floorLeft.update(deltaTime);
        floorRight.update(deltaTime);
        delayButton.update(deltaTime);
        delayComplete.update(deltaTime);
    }

    /**
     * Any touch-up switches to running (GAME_RUNNING).
     */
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
                state = GAME_RUNNING;
                break;

            default:
                break;
            }
        }
    }

    /**
     * The three branches are exclusive and checked in order. Once the floor has started, only
     * completion matters. While the button delay runs, touches are ignored. Only in the idle case
     * are touches handled and the countdown checked.
     */
    public void updateRUNNING(float deltaTime) {
        super.updateRUNNING(deltaTime);
        playTime += deltaTime;
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        if (floorLeft.isStarted()) {
            if (floorLeft.isComplete()) {
                // game over
                state = GAME_OVER;
            }
        } else if (delayButton.isStarting()) {
            // Starting floorLeft here moves every later call into the first branch, so the drop
            // and the scream happen once.
            if (delayButton.isComplete()) {
                floorLeft.start();
                floorRight.start();
                dropBg.start();
                assets.playSound(assets.maleScreamSound, 1);
            }
        } else {
            int len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                switch (event.type) {
                case Input.TouchEvent.TOUCH_DOWN:
                    view_x = event.x;
                    break;

                // Panning uses raw screen x rather than the world touch point. Pressing at 300 and
                // dragging to 250 passes 50, which moves the view right.
                case Input.TouchEvent.TOUCH_DRAGGED:
                    viewPoint.update(deltaTime, view_x - event.x);
                    view_x = event.x;
                    break;

                default:
                    break;
                }

                // break leaves only the button loop, so one event starts the delay at most once.
                // Later events in the same batch are still processed.
                for (DropButton dropButton : dropButtons) {
                    if (dropButton.click(event.type, touchPoint) > 0) {
                        assets.playSound(assets.clickSound);
                        delayButton.start();
                        break;
                    }
                }
            }

            // This check still runs on the frame a button is pressed, so a countdown that finishes
            // on that frame ends the level.
            if (delayComplete.isComplete()) {
                // level end
                state = GAME_LEVEL_END;
                // All music is stopped and then this stage's track is played again as the door
                // opens.
                Assets.stopMusic();
                playMusic();
                assets.playSound(assets.elevatorDoorOpenSound);
                doorOpenAnimation.start();
            }
        }
    }

    /**
     * Saves progress for this stage number while the inherited need_save flag is set.
     */
    public void updateLevelEnd(float deltaTime) {
        super.updateLevelEnd(deltaTime);
        if (need_save) {
            saveStage(STAGE_NO);
        }
    }

    public void present(float deltaTime) {
        super.present(deltaTime);
        GL10 gl = glGraphics.getGL();

        // The camera follows the panned view, so the scene is drawn offset by the pan and the text
        // overlays take the same x.
        guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Every sprite is shifted by minus dropBg's y. For example, a y of 100 draws the
        // background centre at 300 instead of 400, so the whole scene moves with the drop.
        float add_y = -dropBg.position.y;

        // Sprites are grouped by the texture passed to beginBatch. Shared scenery comes from the
        // common texture and the stage's own sprites from the items sheet, and later draws cover
        // earlier ones.
        batcher.beginBatch(assets.common);
        batcher.drawSprite(hallway.position.x, hallway.position.y + add_y, 358,
                551, assets.hallwayRegion);
        batcher.drawSprite(400, 400 + add_y, 800, 800, assets.backgroundRegion);
        if (light.isVisible()) {
            batcher.drawSprite(light.position.x, light.position.y + add_y, 558,
                    154, assets.lightRegion);
        }
        TextureRegion region;
        // A null frame is skipped, so a frame is drawn only when getKeyFrame returns one.
        region = assets.doorAnimation.getKeyFrame(doorOpenAnimation.stateTime, 1);
        if (region != null) {
            batcher.drawSprite(doorOpenAnimation.position.x, doorOpenAnimation.position.y
                    + add_y, 253, 503, region);
        }
        if (controlBox.isVisible()) {
            batcher.drawSprite(controlBox.position.x, controlBox.position.y
                    + add_y, 127, 124, assets.controlBoxRegion);
        }
        batcher.endBatch();

        batcher.beginBatch(assets.items);
        batcher.drawSprite(floorBG.position.x, floorBG.position.y + add_y, 800, 800,
                assets.floorBGRegion);
        batcher.drawSprite(buttonBG.position.x, buttonBG.position.y + add_y, 800, 800,
                assets.buttonBGRegion);
        batcher.drawSprite(hint.position.x, hint.position.y + add_y, 279,
                38, assets.hintRegion);
        region = assets.floorRightAnimation.getKeyFrame(floorRight.stateTime, 1);
        if (region != null) {
            batcher.drawSprite(floorRight.position.x, floorRight.position.y + add_y,
                    453, 155, region);
        }
        region = assets.floorLeftAnimation.getKeyFrame(floorLeft.stateTime, 1);
        if (region != null) {
            batcher.drawSprite(floorLeft.position.x, floorLeft.position.y + add_y,
                    443, 202, region);
        }
        // The drop buttons disappear once the left floor has started falling.
        if (!floorLeft.isStarted()) {
            for (int i = 0; i < Assets020.BUTTONS_NUM; i++) {
                DropButton dropButton = dropButtons.get(i);
                if (dropButton.isVisible()) {
                    batcher.drawSprite(dropButton.position.x, dropButton.position.y
                            + add_y, 54, 54,
                            assets.dropButtonRegion[i]);
                }
            }
        }
        batcher.endBatch();

        drawStageText(viewPoint.position.x);
        if (nextButton.isVisible()) {
            drawCompeleted(viewPoint.position.x);
        }
        // The game-over overlay draws only in GAME_OVER, after the left floor animation completes.
        if (state == GAME_OVER) {
            drawGameover(viewPoint.position.x);
        }
    }

    public void pause() {
    }

    public void dispose() {
    }

}
