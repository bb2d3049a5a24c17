/*
 * Runs a puzzle stage. The player drags to pan the view and taps a side area to switch to a side
 * background with ticking music. Tapping the front area returns, reveals a panel the first time,
 * and swaps the music back. Tapping the panel opens a zoomed view of four symbols. After each
 * event in that view, the symbols' items are compared with CORRECT_ITEMS in order. A match starts
 * delayComplete. While that delay reports starting, touch events are read but not handled. When it
 * completes, the zoom closes, state becomes GAME_LEVEL_END and the door animation plays.
 */
package com.valnelin.sorumtower.game.stage048;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.sorumtower.game.Assets;
import com.valnelin.sorumtower.game.BaseGameScreenIn;
import com.valnelin.sorumtower.game.items.DelayTime;
import com.valnelin.sorumtower.game.stage048.item.Front;
import com.valnelin.sorumtower.game.stage048.item.LightSide;
import com.valnelin.sorumtower.game.stage048.item.Panel;
import com.valnelin.sorumtower.game.stage048.item.PanelZoom;
import com.valnelin.sorumtower.game.stage048.item.Side;
import com.valnelin.sorumtower.game.stage048.item.SideBG;
import com.valnelin.sorumtower.game.stage048.item.Symbol;
import com.valnelin.sorumtower.game.stage048.item.ViewPoint033;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameStage048Screen extends BaseGameScreenIn {
    private static final int STAGE_NO = 48;
    /**
     * Screen x of the previous touch, used to turn drags into horizontal pan offsets.
     */
    float view_x;
    Assets048 assets;
    ViewPoint033 viewPoint;
    SideBG sideBG;
    PanelZoom panelZoom;
    Panel panel;
    List<Symbol> symbols;
    LightSide lightSide;
    Side side;
    Front front;
    DelayTime delayComplete;

    /**
     * Required item for each symbol by index. isComplete compares symbols.get(i).getItem() with
     * entry i.
     */
    private static final int[] CORRECT_ITEMS = {1, 3, 0, 2};

    public GameStage048Screen(Game game) {
        super(game);
        setStageNo(STAGE_NO);
        assets = new Assets048(glGame);
        viewPoint = new ViewPoint033();
        initCommonObject();
        sideBG = new SideBG();
        panelZoom = new PanelZoom();
        panel = new Panel();
        symbols = new ArrayList<Symbol>(4);
        for (int i = 0; i < 4; i++) {
            symbols.add(new Symbol(i));
        }
        lightSide = new LightSide();
        side = new Side();
        front = new Front();
        // Timer started when the symbols are solved. Its starting state gates touch handling in
        // updateRUNNING and picks the symbol sprite variant in present.
        delayComplete = new DelayTime(1);
        // The screen begins directly in the running state.
        state = GAME_RUNNING;

        playTime = 0;
    }

    @Override
    protected Assets048 getAssets() {
        return assets;
    }

    /**
     * Chooses the ticking track while the side background is shown and the main loop otherwise.
     * Callers that switch views stop the current music first.
     */
    private void playMusic() {
        if (sideBG.isVisible()) assets.playMusic(assets.backgroundMusic[1]);
        else assets.playMusic(assets.backgroundMusic[0]);
    }

    @Override
    public void resume() {
        super.resume();
        // Textures are reloaded and the matching track restarted only once assets exists.
        if (assets != null) {
            assets.reload();
            playMusic();
        }
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // The zoom panel and the symbols are given the current camera x every frame.
        panelZoom.update(guiCam.position.x);
        for (Symbol symbol : symbols) {
            symbol.update(guiCam.position.x);
        }
        // The delay is advanced on every frame, with no check of state here.
        delayComplete.update(deltaTime);
    }

    @Override
    public void updateReady(float deltaTime) {
        super.updateReady(deltaTime);
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are read and ignored.
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            switch (event.type) {
                case TouchEvent.TOUCH_UP:
                    // Any touch-up moves the screen from ready to running.
                    state = GAME_RUNNING;
                    break;
            }
        }
    }

    /**
     * Returns true only when each of the four symbols' items equals the entry at the same index.
     * The first mismatch returns false at once.
     */
    private boolean isComplete() {
        for (int i = 0; i < 4; i++) {
            Symbol symbol = symbols.get(i);
            if (symbol.getItem() != CORRECT_ITEMS[i])
                return false;
        }
        return true;
    }

    @Override
    public void updateRUNNING(float deltaTime) {
        super.updateRUNNING(deltaTime);
        playTime += deltaTime;
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        // 도어 열림 지연
        if (delayComplete.isStarting()) {
            // This branch runs only after a solution has started the delay. Until the delay
            // completes, touch events are ignored.
            if (delayComplete.isComplete()) {
                panelZoom.hide();
                state = GAME_LEVEL_END;
                assets.playSound(assets.elevatorDoorOpenSound);
                doorOpenAnimation.start();
            }
        } else {
            int len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                // While the zoomed panel is open, events go only to the symbols and the panel, and
                // panning and side switching are disabled.
                if (panelZoom.isVisible()) {
                    for (Symbol symbol : symbols) {
                        if (symbol.click(event.type, touchPoint)) {
                            assets.playSound(assets.digitalKeypadClickSound);
                            // At most one symbol handles an event, and the click sound plays once.
                            break;
                        }
                    }
                    // Checked after every event while the zoom is open, whether or not a symbol
                    // handled it.
                    if (isComplete()) {
                        delayComplete.start();
                        assets.playSound(assets.accessGrantedSound);
                    }
                    // The panel zoom receives every event after the symbols have had it.
                    panelZoom.click(event.type, touchPoint);
                } else {
                    switch (event.type) {
                        case TouchEvent.TOUCH_DOWN:
                            // Drags are measured in raw screen x. A touch-down at 100 then a drag
                            // to 70 gives an offset of 30, moving the view 30 to the right.
                            view_x = event.x;
                            break;
                        case TouchEvent.TOUCH_DRAGGED:
                            viewPoint.update(deltaTime, view_x - event.x); // 화면 이동
                            view_x = event.x;
                            break;
                    }

                    if (sideBG.isVisible()) {
                        if (front.click(event.type, touchPoint)) {
                            assets.playSound(assets.clickSound);
                            // Returning from the side view reveals the panel the first time and
                            // switches back to the main track.
                            sideBG.hide();
                            if (!panel.isVisible())
                                panel.show();
                            Assets.stopMusic();
                            playMusic();
                        }
                    } else {
                        if (side.click(event.type, touchPoint)) {
                            assets.playSound(assets.clickSound);
                            sideBG.show();
                            Assets.stopMusic();
                            playMusic();
                            // Returning skips this frame's remaining events, so one touch cannot
                            // also reach the panel.
                            return;
                        }
                        if (panel.isVisible()) {
                            if (panel.click(event.type, touchPoint)) {
                                assets.playSound(assets.clickSound);
                                panelZoom.show();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void updateLevelEnd(float deltaTime) {
        super.updateLevelEnd(deltaTime);
        // Saves progress under this stage number whenever the inherited need_save flag is set.
        if (need_save) {
            saveStage(STAGE_NO);
        }
    }

    @Override
    public void present(float deltaTime) {
        super.present(deltaTime);
        GL10 gl = glGraphics.getGL();

        // The camera follows the view point, so everything drawn below is placed relative to its
        // x.
        guiCam.position.set(viewPoint.position.x, viewPoint.position.y);
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // The side view replaces the main scene. The panel and its zoom are drawn only in the main
        // scene.
        if (sideBG.isVisible()) {
            batcher.beginBatch(assets.item2);
            batcher.drawSprite(sideBG.position.x, sideBG.position.y
                    , 800, 800, assets.sideBGRegion);
            batcher.endBatch();
            if (light.isVisible()) {
                batcher.beginBatch(assets.items);
                batcher.drawSprite(lightSide.position.x, lightSide.position.y
                        , 576, 111, assets.lightSideRegion);
                batcher.endBatch();
            }
        } else {
            drawCommonObject(viewPoint.position.x);
            if (panel.isVisible()) {
                batcher.beginBatch(assets.items);
                batcher.drawSprite(panel.position.x, panel.position.y
                        , 96, 87, assets.panelRegion);
                batcher.endBatch();
            }
            if (panelZoom.isVisible()) {
                batcher.beginBatch(assets.item2);
                batcher.drawSprite(panelZoom.position.x, panelZoom.position.y
                        , 480, 380, assets.panelZoomRegion);
                batcher.endBatch();
                batcher.beginBatch(assets.items);
                // Symbols use variant 1 while being solved and variant 0 once the completion delay
                // has started.
                int region = 1;
                if (delayComplete.isStarting()) region = 0;
                for (Symbol symbol : symbols) {
                    batcher.drawSprite(symbol.position.x, symbol.position.y
                            , 106, 106, assets.symbolRegion[symbol.getItem()][region]);
                }
                batcher.endBatch();
            }
        }
        // The console, stage text and completion overlay are drawn in both views, offset by the
        // view point's x.
        drawConsoleObject(viewPoint.position.x);
        drawStageText(viewPoint.position.x);
        if (nextButton.isVisible())
            drawCompeleted(viewPoint.position.x);
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
    }
}
