/*
 * Loads the stage's assets when constructed: the base set, then the inventory, then one texture
 * atlas cut into regions, looping music and four sound effects. reload, which the screen's resume
 * calls, refreshes the base assets and the atlas texture. The regions are not rebuilt, because
 * they keep referring to the same items Texture object.
 */
package com.valnelin.sorumtower.game.stage019;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets019 extends AssetsOut {

    /**
     * This count sizes both fingerRegion and inventoryItemRegion, so each finger item index from 0
     * to 4 has a scene sprite and an inventory sprite.
     */
    public static final int FINGER_NUM = 5;

    public TextureRegion[] fingerRegion = new TextureRegion[FINGER_NUM];

    /**
     * There is one zoom frame per scanner state, and the screen picks one with
     * fingerScanZoom.getIndex().
     */
    public static final int SCAN_ZOOMS_NUM = 3;

    public TextureRegion[] fingerScanZoomRegion = new TextureRegion[SCAN_ZOOMS_NUM];
    public TextureRegion fingerZoomRegion;
    public TextureRegion fingerScanRegion;
    public TextureRegion[] inventoryItemRegion = new TextureRegion[FINGER_NUM];
    public TextureRegion hintRegion;
    public Texture items;

    public Music backgroundMusic;
    public Sound fingersDropSound;
    public Sound scannerClickSound;
    public Sound scannerOnSound;
    public Sound scannerDoneSound;

    public Assets019(GLGame game) {
        load(game);
    }

    @Override
    public void load(GLGame game) {

        // The base load and the inventory load run before this stage's own atlas is created.
        super.load(game);
        load_inventory(game);

        items = new Texture(game, "stage_024.png");

        // Arguments are x, y, width and height in atlas pixels. Every region refers to items, so
        // the texture must be assigned before any region is cut.
        hintRegion = new TextureRegion(items, 0, 0, 560, 560);

        fingerZoomRegion = new TextureRegion(items, 564, 0, 110, 325);

        fingerRegion[0] = new TextureRegion(items, 564, 327, 96, 50);
        fingerRegion[1] = new TextureRegion(items, 564, 379, 85, 61);
        fingerRegion[2] = new TextureRegion(items, 564, 442, 78, 52);
        fingerRegion[3] = new TextureRegion(items, 564, 497, 71, 35);
        fingerRegion[4] = new TextureRegion(items, 678, 345, 77, 39);

        fingerScanZoomRegion[0] = new TextureRegion(items, 0, 564, 246, 300);
        fingerScanZoomRegion[1] = new TextureRegion(items, 250, 564, 246, 300);
        fingerScanZoomRegion[2] = new TextureRegion(items, 500, 564, 246, 300);

        fingerScanRegion = new TextureRegion(items, 678, 0, 67, 82);

        inventoryItemRegion[0] = new TextureRegion(items, 678, 86, 97, 82);
        inventoryItemRegion[1] = new TextureRegion(items, 678, 172, 97, 82);
        inventoryItemRegion[2] = new TextureRegion(items, 678, 258, 97, 82);
        inventoryItemRegion[3] = new TextureRegion(items, 778, 86, 97, 82);
        inventoryItemRegion[4] = new TextureRegion(items, 778, 172, 97, 82);

        backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM5.ogg");
        // The track loops at half volume. Playback itself is started by the screen through
        // playMusic.
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.5f);

        fingersDropSound = game.getAudio().newSound("sound/fingers_drop.ogg");
        scannerClickSound = game.getAudio().newSound("sound/scanner_click.ogg");
        scannerOnSound = game.getAudio().newSound("sound/scanner_on.ogg");
        scannerDoneSound = game.getAudio().newSound("sound/scanner_done.ogg");
    }

    @Override
    public void reload() {
        super.reload();
        // Only the atlas needs reloading here; the regions cut from it stay valid because they
        // reference this same object.
        items.reload();
    }
}
