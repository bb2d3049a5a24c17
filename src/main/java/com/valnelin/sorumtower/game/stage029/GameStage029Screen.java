/*
 * Runs stage 29, where tapping a handprint enters codes that must match a fixed 13-entry sequence.
 * Each running frame first checks the stored input against CORRECT_CODE and ends the level on a
 * match. Otherwise it scrolls the view point on drags and passes every touch to the handprint,
 * playing a sound and recording each code it returns. present then centers the camera on the view
 * point and draws the hint, plus the handprint while it is clicked.
 */
package com.valnelin.sorumtower.game.stage029;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.sorumtower.game.BaseGameScreenOut;
import com.valnelin.sorumtower.game.stage029.item.Handprint;
import com.valnelin.sorumtower.game.stage029.item.Hint;
import com.valnelin.sorumtower.game.stage029.item.ViewPoint028;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * 스테이지 #29의 Screen Class
 */
public class GameStage029Screen extends BaseGameScreenOut {

    private static final int STAGE_NO = 29;
    // 맞는 코드
    private static final int[] CORRECT_CODE = {1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 2, 2, 1};
    /**
     * Also the capacity of the input buffer, so codes holds at most the last 13 entries.
     */
    private static final int CODES_NUM = CORRECT_CODE.length;


    /**
     * Last raw screen x of the touch, used to turn each drag into a scroll distance.
     */
    float view_x;

    ViewPoint028 viewPoint;         // 시점
    Hint hint;                   // 하얀색 배경
    Handprint handprint;            // 자취

    List<Integer> codes;    // 입력된 코드

    Assets029 assets;

    public GameStage029Screen(Game game) {
        super(game);
        setStageNo(STAGE_NO);
        assets = new Assets029(glGame);
        viewPoint = new ViewPoint028();
        initCommonObject();
        hint = new Hint();
        handprint = new Handprint();
        codes = new ArrayList<Integer>(CODES_NUM);
        state = GAME_RUNNING;
        playTime = 0;
    }

    @Override
    protected Assets029 getAssets() {
        return assets;
    }

    private void playMusic(){
        assets.playMusic(assets.backgroundMusic);
    }

    // 게임 재개
    @Override
    public void resume() {
        super.resume();
        // The null check skips reloading and music when no assets exist.
        if (assets != null) {
            assets.reload();
            playMusic();
        }
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        handprint.update(deltaTime);
    }

    @Override
    public void updateReady(float deltaTime) {
        super.updateReady(deltaTime);

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are fetched and ignored in this state.
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for(int i = 0; i < len; i++)
        {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            switch (event.type) { // 터치 이벤트 타입
                case Input.TouchEvent.TOUCH_UP:
                    // Any release switches state to GAME_RUNNING.
                    state = GAME_RUNNING;
                    break;
                case Input.TouchEvent.TOUCH_DRAGGED:

                    break;
                case Input.TouchEvent.TOUCH_DOWN:

                    break;
            }
        }
    }

    /**
     * Compares element by element only when exactly 13 codes are stored, and any mismatch leaves
     * the result false. After 12 taps, for example, it is false whatever their values.
     */
    private boolean isComplete(){
        boolean result = false;
        if (codes.size() == CORRECT_CODE.length){
            result = true;
            for (int i=0; i<codes.size(); i++){
                if (codes.get(i) != CORRECT_CODE[i]){
                    result = false;
                }
            }
        }
        return result;
    }

    private void addCode(int code){
        // Once the buffer is full, the oldest code is dropped before the new one is added. The
        // buffer is thus a sliding window over the latest 13 inputs: a wrong early tap does not
        // block success, and the player only has to make the last 13 match.
        if (codes.size() >= CODES_NUM){
            codes.remove(0);
        }
        codes.add(code);
    }

    @Override
    public void updateRUNNING(float deltaTime) {
        super.updateRUNNING(deltaTime);
        playTime += deltaTime;

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        // Completion is checked before this frame's touches are handled. A code finished in the
        // last frame ends the level now, and this frame's touches go unprocessed.
        if (isComplete()){
            state = GAME_LEVEL_END;
            assets.playSound(assets.elevatorComingSound);
            inside.move();
        }else {


            int len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                switch (event.type) { // 터치 이벤트 타입
                    case Input.TouchEvent.TOUCH_UP:
                        break;
                    case Input.TouchEvent.TOUCH_DRAGGED:
                        // The distance is the previous x minus the current x, so dragging from 300
                        // to 250 passes 50 to the view point.
                        viewPoint.update(deltaTime, view_x - event.x);
                        view_x = event.x;
                        break;
                    case Input.TouchEvent.TOUCH_DOWN:
                        // A new press resets the reference, so the first drag does not jump by the
                        // distance left over from the last gesture.
                        view_x = event.x;
                        break;
                }
                // Every event type goes to the handprint. A positive result is a code: 1 plays the
                // short sound and any other positive value plays the long one.
                int result = handprint.click(event.type, touchPoint);
                if (result > 0) {
                    if (result == 1){
                        assets.playSound(assets.morseShortSound);
                    }else {
                        assets.playSound(assets.morseLongSound);
                    }
                    addCode(result);
                }
            }
        }
    }

    @Override
    public void updateLevelEnd(float deltaTime) {
        super.updateLevelEnd(deltaTime);
        if (need_save){
            saveStage(STAGE_NO);
        }
    }

    @Override
    public void present(float deltaTime) {
        super.present(deltaTime);

        GL10 gl = glGraphics.getGL();

        // The camera follows the view point, which scrolls everything drawn after this.
        guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);	// 투명 이미지 설정


        drawCommonObject(viewPoint.position.x);


        batcher.beginBatch(assets.items);

        batcher.drawSprite(hint.position.x, hint.position.y, 800, 800, assets.hintRegion);

        // The handprint image appears only while the handprint reports being clicked.
        if (handprint.isClicked()) {
            batcher.drawSprite(handprint.position.x, handprint.position.y, 81, 103, assets.handprintRegion);
        }

        batcher.endBatch();

        drawStageText(viewPoint.position.x);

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
