/*
 * Screen for stage 16, built around two wheels. The constructor creates one wheel, support guard,
 * door guard and door frame per index, and present draws them by that shared index, using each
 * wheel's step to pick the frame image and the guard's x. In the running state each touch goes to
 * the wheels and the one hit plays a left or right sound; once every wheel reports complete, the
 * wheels stop, the state moves to level end and the completed overlay is drawn.
 */
package com.valnelin.sorumtower.game.stage016;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.stage016.item.DoorEach;
import com.valnelin.sorumtower.game.stage016.item.DoorGuard;
import com.valnelin.sorumtower.game.stage016.item.StageBG;
import com.valnelin.sorumtower.game.stage016.item.SupportGuard;
import com.valnelin.sorumtower.game.stage016.item.ViewPoint037;
import com.valnelin.sorumtower.game.stage016.item.Wheel;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage016Screen extends BaseGameScreenIn {

    private static final int STAGE_NO = 16;

    float view_x;
    Assets016 assets;

    ViewPoint037 viewPoint;
    StageBG stageBG;

    List<SupportGuard> supportGuards;
    List<Wheel> wheels;
    List<DoorGuard> doorGuards;
    List<DoorEach> doorEachs;

    public GameStage016Screen(Game game) {
        super(game);
        setStageNo(STAGE_NO);

        assets = new Assets016(glGame);
        viewPoint = new ViewPoint037();

        initCommonObject();

        stageBG = new StageBG();

        // All four lists get WHEELS_NUM items in the same loop, so index i names one wheel with
        // its guards and frame; present relies on that alignment.
        supportGuards = new ArrayList<SupportGuard>(Assets016.WHEELS_NUM);
        wheels = new ArrayList<Wheel>(Assets016.WHEELS_NUM);
        doorGuards = new ArrayList<DoorGuard>(Assets016.WHEELS_NUM);
        doorEachs = new ArrayList<DoorEach>(Assets016.WHEELS_NUM);
        for (int i = 0; i < Assets016.WHEELS_NUM; i++) {
            supportGuards.add(new SupportGuard(i));
            wheels.add(new Wheel(i));
            doorGuards.add(new DoorGuard(i));
            doorEachs.add(new DoorEach(i));
        }

        // The stage starts directly in GAME_RUNNING with playTime at zero.
        state = GAME_RUNNING;
        playTime = 0.0f;
    }

    @Override
    protected Assets016 getAssets() {
        return assets;
    }

    private void playMusic() {
        assets.playMusic(assets.backgroundMusic);
    }

    @Override
    public void resume() {
        super.resume();
        // assets is only reloaded and the music restarted once the constructor has assigned
        // assets; before that only the base resume runs.
        if (assets != null) {
            assets.reload();
            playMusic();
        }
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        // all the world object update
        for (Wheel wheel : wheels) {
            // Wheels update each frame after the base update, whatever the state.
            wheel.update(deltaTime);
        }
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

            // Any TOUCH_UP event sets state to GAME_RUNNING. Key events above are read and ignored.
            switch (event.type) {
                case Input.TouchEvent.TOUCH_UP:
                    state = GAME_RUNNING;
                    break;
            }
        }
    }

    /**
     * True only when each wheel in the list reports complete; the first incomplete wheel returns
     * false at once.
     */
    private boolean isComplete() {
        for (Wheel wheel : wheels) {
            if (!wheel.isComplete())
                return false;
        }
        return true;
    }

    @Override
    public void updateRUNNING(float deltaTime) {
        super.updateRUNNING(deltaTime);

        playTime += deltaTime;

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            // Wheels are tried in list order and the loop breaks on the first that accepts the
            // event, so one event drives at most one wheel; index 0 plays the left sound, any
            // other index the right.
            for (Wheel wheel : wheels) {
                if (wheel.click(event.type, touchPoint)) {
                    if (wheel.getIndex() == 0) {
                        assets.playSound(assets.spinWheelLeftSound);
                    } else {
                        assets.playSound(assets.spinWheelRightSound);
                    }
                    break;
                }
            }
        }

        // When every wheel reports complete, state becomes GAME_LEVEL_END, the wheels are stopped
        // and the next button is shown.
        if (isComplete()) {
            state = GAME_LEVEL_END;
            for (Wheel wheel : wheels) {
                wheel.stop();
            }
            nextButton.show();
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

        // camera set
        guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // common
        batcher.beginBatch(assets.common);
        batcher.drawSprite(hallway.position.x, hallway.position.y, 358.0f, 551.0f, assets.hallwayRegion);
        // The first batch uses the common texture: the hallway, then each door frame, whose image
        // is doorEachRegion[i][step], so a wheel's step must stay within 0 to 4.
        for (int i = 0; i < Assets016.WHEELS_NUM; i++) {
            DoorEach doorEach = doorEachs.get(i);
            Wheel wheel = wheels.get(i);
            batcher.drawSprite(doorEach.position.x, doorEach.position.y, DoorEach.WIDTH[i], DoorEach.HEIGHT, assets.doorEachRegion[i][wheel.getStep()]);
        }
        batcher.endBatch();

        batcher.beginBatch(assets.items);
        // The second batch switches to the stage texture; the 560 by 560 background region is
        // stretched to 800 by 800.
        batcher.drawSprite(stageBG.position.x, stageBG.position.y, 800.0f, 800.0f, assets.stageBGRegion);

        for (int i = 0; i < Assets016.WHEELS_NUM; i++) {
            DoorGuard doorGuard = doorGuards.get(i);
            SupportGuard supportGuard = supportGuards.get(i);
            Wheel wheel = wheels.get(i);
            // For each index the door guard is drawn first, then the support guard, then the wheel
            // rotated by its angle, so later sprites cover earlier ones; the guard's x comes from
            // the wheel's step.
            batcher.drawSprite(doorGuard.getX(wheel.getStep()), doorGuard.position.y, DoorGuard.WIDTH[i], DoorGuard.HEIGHT[i], assets.doorGuardRegion[i]);
            batcher.drawSprite(supportGuard.position.x, supportGuard.position.y, SupportGuard.WIDTH, SupportGuard.HEIGHT, assets.supportGuardRegion[i]);
            batcher.drawSprite(wheel.position.x, wheel.position.y, Wheel.WIDTH[i], Wheel.HEIGHT[i], wheel.getAngle(), assets.wheelRegion[i]);
        }

        batcher.endBatch();

        // The light gets its own common-texture batch after the stage batch so it draws on top,
        // and only while it is visible.
        if (light.isVisible()) {
            batcher.beginBatch(assets.common);
            batcher.drawSprite(light.position.x, light.position.y, 558.0f, 154.0f, assets.lightRegion);
            batcher.endBatch();
        }

        // console object
        drawConsoleObject(viewPoint.position.x);

        drawStageText(viewPoint.position.x);

        // nextButton becomes visible in updateRUNNING when all wheels are complete, so this
        // overlay appears only after that.
        if (nextButton.isVisible()) {
            drawCompeleted(viewPoint.position.x);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
    }
}
