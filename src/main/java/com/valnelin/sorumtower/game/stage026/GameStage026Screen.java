/*
 * Runs stage 26, a nine-tile swap puzzle. The constructor lays the tiles out on a 3x3 grid, gives
 * each a number drawn from 0..8, and starts in the running state. While running, drags pan the
 * view, and once the bottom panel is shown, two taps swap the numbers of two tiles. When every
 * tile's number equals its list position, the green light shows. On a later frame its completion
 * triggers level end, the door sound and the door animation. present() draws the panel and tiles
 * around the panned camera.
 */
package com.valnelin.sorumtower.game.stage026;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.sorumtower.game.BaseGameScreenInB;
import com.valnelin.sorumtower.game.stage026.item.FrameTiles;
import com.valnelin.sorumtower.game.stage026.item.GreenLight;
import com.valnelin.sorumtower.game.stage026.item.PieceTile;
import com.valnelin.sorumtower.game.stage026.item.RedLight;
import com.valnelin.sorumtower.game.stage026.item.ViewPoint017;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage026Screen extends BaseGameScreenInB {

    private static final int STAGE_NO = 26;

    Assets026 assets;
    ViewPoint017 viewPoint;
    FrameTiles frameTiles;
    List<PieceTile> pieceTiles;
    RedLight redLight;
    GreenLight greenLight;

    float view_x;

    public GameStage026Screen(Game game) {
        super(game);

        setStageNo(STAGE_NO);

        assets = new Assets026(glGame);
        viewPoint = new ViewPoint017();

        initCommonObject();

        frameTiles = new FrameTiles();
        List<Integer> nums = new ArrayList<Integer>(Assets026.TILES_NUM);
        for (int i=0; i<Assets026.TILES_NUM; i++){
            nums.add(i);
        }
        pieceTiles = new ArrayList<PieceTile>(Assets026.TILES_NUM);
        float x;
        float y;
        // Column comes from i % 3 (x 304, 392, 480) and row from i / 3 (y 431, 343, 255); e.g. i =
        // 5 gives x 480, y 343. List order therefore runs left to right, top to bottom, which
        // isClear() relies on.
        for (int i=0; i<Assets026.TILES_NUM; i++){

            switch (i) {
                case 0:
                case 3:
                case 6:
                    x = 304;
                    break;
                case 1:
                case 4:
                case 7:
                    x = 392;
                    break;
                default:
                    x = 480;
                    break;
            }
            switch (i) {
                case 0:
                case 1:
                case 2:
                    y = 431;
                    break;
                case 3:
                case 4:
                case 5:
                    y = 343;
                    break;
                default:
                    y = 255;
                    break;
            }
            // Swaps only rearrange these numbers, so isClear() can succeed only if the numbers
            // drawn here cover 0..8 once each.
            pieceTiles.add(new PieceTile(x, y, randomNumber(nums)));
        }

        redLight = new RedLight();
        greenLight = new GreenLight();

        state = GAME_RUNNING; // running
        playTime = 0;
    }

    @Override
    protected Assets026 getAssets(){
        return assets;
    }

    private void playMusic(){
        assets.playMusic(assets.backgroundMusic);
    }

    @Override
    public void resume() {
        super.resume();
        // Reloads the atlas texture and restarts the background music, but only once assets has
        // been created.
        if(assets!=null) {
            assets.reload();
            playMusic();
        }
    }

    @Override
    public void pause() { }

    @Override
    public void dispose() { }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        greenLight.update(deltaTime);
    }

    @Override
    public void updateReady(float deltaTime){
        super.updateReady(deltaTime);

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        // In the ready state any touch release switches to running; other event types are drained
        // without effect.
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            switch (event.type) {
                // touch up
                case Input.TouchEvent.TOUCH_UP:
                    state = GAME_RUNNING; // running
                    break;
            }

        }

    }

    /**
     * Returns the index of the first selected tile, or -1 if none. It deselects any later selected
     * tiles, so at most one stays selected.
     */
    private int clickedPieceTile(){
        int result = -1;
        PieceTile pieceTile;
        for (int i=0; i<Assets026.TILES_NUM; i++){
            pieceTile = pieceTiles.get(i);
            if (pieceTile.isClicked()){
                if (result < 0) {
                    result = i;
                } else {
                    pieceTile.setClicked(false); // 두개 이상 선택되면...첫번째만 남기고 해제 한다.
                }
            }
        }
        return result;
    }

    /**
     * Solved when tile i holds num i for every i; e.g. nums 0,1,2,3,4,5,6,8,7 fail at i = 7.
     */
    private boolean isClear(){
        boolean result = true;
        PieceTile pieceTile;
        for(int i=0; i<Assets026.TILES_NUM; i++) {
            pieceTile = pieceTiles.get(i);
            if(pieceTile.getNum()!=i) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public void updateRUNNING(float deltaTime) {
        super.updateRUNNING(deltaTime);

        playTime += deltaTime;

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        // Once the green light is showing, input is ignored and the screen waits for its
        // isComplete() before ending the level.
        if (greenLight.isVisible()) {
            if (greenLight.isComplete()) {
                state = GAME_LEVEL_END; // level end
                assets.playSound(assets.elevatorDoorOpenSound);
                doorBottomAnimation.start();
            }
        } else {
            int len = touchEvents.size();
            for(int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);

                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                switch (event.type) {
                    // view point move
                    case Input.TouchEvent.TOUCH_DOWN: // touch down
                        view_x = event.x;
                        break;
                    case Input.TouchEvent.TOUCH_DRAGGED: // touch dragged
                        // Pans by the change in screen x since the last event, reversed: dragging
                        // from x 300 to 280 passes 20, which moves the view right.
                        viewPoint.update(deltaTime, view_x - event.x);
                        view_x = event.x;
                        break;
                }

                // sorum click event...
                if(bottom.isVisible()) {
                    // clicked Piece Tile
                    for (PieceTile pieceTile : pieceTiles) {
                        // A tile reacts only on TOUCH_UP inside its bounds. With no tile selected,
                        // the tapped one becomes selected. Otherwise the two tiles swap numbers
                        // and the selection clears; tapping the selected tile again swaps it with
                        // itself, which only deselects it.
                        if (pieceTile.click(event.type, touchPoint)) {
                            assets.playSound(assets.puzzelClickSound);
                            int clicked = clickedPieceTile();
                            if (clicked < 0){
                                // clicked 된 puzzle 없을경우 선택 한다.
                                pieceTile.setClicked(true);
                            } else {
                                // 선택된 puzzle 이 있을경우
                                PieceTile clickedPieceTile = pieceTiles.get(clicked);
                                // 선택된 puzzle 정보 swap
                                int temp = clickedPieceTile.getNum();
                                clickedPieceTile.setNum(pieceTile.getNum());
                                pieceTile.setNum(temp);
                                clickedPieceTile.setClicked(false);
                            }
                            // Stops after the first hit so one release acts on one tile.
                            break;
                        }
                    }
                } else if(bottomClick.click(event.type, touchPoint)) {
                    assets.playSound(assets.clickSound);
                    bottom.show();
                }
            }
            // Checked each frame after all events. Showing the green light sends later frames into
            // the waiting branch above, so the sound plays once.
            if (bottom.isVisible() && isClear()) {
                greenLight.show();
                redLight.hide();
                assets.playSound(assets.accessGrantedSound);
            }
        }
    }

    @Override
    public void updateLevelEnd(float deltaTime){
        super.updateLevelEnd(deltaTime);

        if(need_save)
            saveStage(STAGE_NO);
    }

    @Override
    public void present(float deltaTime) {

        super.present(deltaTime);

        GL10 gl = glGraphics.getGL();

        // The camera follows the panned view point, so the world-space drawing below and
        // touchToWorld() both use the current pan.
        guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        drawCommonObject(viewPoint.position.x);

        if (bottom.isVisible()) {

            batcher.beginBatch(assets.items);
            batcher.drawSprite(frameTiles.position.x, frameTiles.position.y, 458, 557, assets.frameTilesRegion);
            for (PieceTile pieceTile : pieceTiles) {
                TextureRegion keyFrame = null;
                // A tile draws its number's image, using the selected variant while it is the
                // chosen tile.
                if(pieceTile.isClicked())
                    keyFrame = assets.selectedTileRegion[pieceTile.getNum()];
                else
                    keyFrame = assets.pieceTileRegion[pieceTile.getNum()];
                if (keyFrame!=null)
                    batcher.drawSprite(pieceTile.position.x, pieceTile.position.y, 83, 83, keyFrame);
            }
            // Exactly one light is drawn: green once solved, red before.
            if (greenLight.isVisible()){
                batcher.drawSprite(greenLight.position.x, greenLight.position.y, 60, 60, assets.greenLightRegion);
            } else {
                batcher.drawSprite(redLight.position.x, redLight.position.y, 60, 60, assets.redLightRegion);
            }
            batcher.endBatch();

        }

        drawStageText(viewPoint.position.x);

        if( nextButton.isVisible() )
            drawCompeleted(viewPoint.position.x);

    }

}
