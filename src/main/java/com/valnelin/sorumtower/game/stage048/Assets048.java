/*
 * Loads and holds this stage's textures, regions and audio on top of the shared AssetsIn assets.
 * Regions come from two images. The PNG holds the panel, symbol and light-strip sprites, and the
 * JPG holds the side background and the panel close-up. reload restores both textures after the
 * parent's reload.
 */
package com.valnelin.sorumtower.game.stage048;

import com.valnelin.framework.Music;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets048 extends AssetsIn {
    public Texture items;
    public TextureRegion panelRegion;
    public static final int SYMBOLS_NUM = 4;
    /**
     * Indexed by symbol item, then by variant. Each item's two 106 by 106 frames sit stacked in
     * one column, with variant 0 on top. The screen draws variant 0 once its completion delay has
     * started and variant 1 otherwise.
     */
    public TextureRegion[][] symbolRegion = new TextureRegion[SYMBOLS_NUM][2];
    public TextureRegion lightSideRegion;
    public Texture item2;
    public TextureRegion sideBGRegion;
    public TextureRegion panelZoomRegion;
    /**
     * Index 0 is a looping background track and index 1 a looping ticking track, both at half
     * volume. The screen picks one depending on whether the side background is shown.
     */
    public Music[] backgroundMusic = new Music[2];

    public Assets048(GLGame game) {
        load(game);
    }

    @Override
    public void load(GLGame game) {
        super.load(game);

        items = new Texture(game, "stage_033.png");
        panelRegion = new TextureRegion(items, 604, 440, 96, 87);
        symbolRegion[0][0] = new TextureRegion(items, 604, 0, 106, 106);
        symbolRegion[0][1] = new TextureRegion(items, 604, 110, 106, 106);
        symbolRegion[1][0] = new TextureRegion(items, 604, 220, 106, 106);
        symbolRegion[1][1] = new TextureRegion(items, 604, 330, 106, 106);
        symbolRegion[2][0] = new TextureRegion(items, 714, 0, 106, 106);
        symbolRegion[2][1] = new TextureRegion(items, 714, 110, 106, 106);
        symbolRegion[3][0] = new TextureRegion(items, 714, 220, 106, 106);
        symbolRegion[3][1] = new TextureRegion(items, 714, 330, 106, 106);
        lightSideRegion = new TextureRegion(items, 485, 603, 400, 77);

        item2 = new Texture(game, "stage_033.jpg");
        sideBGRegion = new TextureRegion(item2, 0, 0, 600, 600);
        panelZoomRegion = new TextureRegion(item2, 0, 603, 480, 380);

        backgroundMusic[0] = game.getAudio().newMusic("sound/BGM/BGM4.ogg");
        backgroundMusic[0].setLooping(true);
        backgroundMusic[0].setVolume(0.5f);

        backgroundMusic[1] = game.getAudio().newMusic("sound/clock_ticking.ogg");
        backgroundMusic[1].setLooping(true);
        backgroundMusic[1].setVolume(0.5f);

        // Assigned into a field not declared here, so it comes from AssetsIn. The screen plays it
        // when the symbols are solved.
        accessGrantedSound = game.getAudio().newSound("sound/access_granted.ogg");
    }

    @Override
    public void reload() {
        super.reload();
        items.reload();
        item2.reload();
    }
}
