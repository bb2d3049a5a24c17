/*
 * Loads one stage's graphics and audio. After the base and inventory assets, it cuts fixed pixel
 * rectangles from one texture into named regions and three gear arrays, then opens a looping track
 * at half volume and two gear sounds. The constructor calls load, so every field is set once the
 * object exists. reload reloads the same Texture object, so the regions that refer to it need no
 * rebuilding.
 */
package com.valnelin.sorumtower.game.stage034;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets034 extends AssetsIn {
    public Texture items;

    // game
    public static final int GEARS_NUM = 7;
    public static final int POSITIONS_NUM = 6;
    public static final int ROTATE_NUM = 4;

    public TextureRegion boxGearRegion;
    public TextureRegion hintRegion;
    public TextureRegion bundleGearsRegion;
    public TextureRegion rotateGearRegion;
    public TextureRegion supportGearRegion;
    /**
     * These three arrays are filled in the same index order 0 to GEARS_NUM - 1.
     */
    public TextureRegion[] pieceGearZoomRegion = new TextureRegion[GEARS_NUM];
    public TextureRegion[] pieceGearRegion = new TextureRegion[GEARS_NUM];
    public TextureRegion[] inventoryItemRegion = new TextureRegion[GEARS_NUM];

    public Music backgroundMusic;
    public Sound wheelInsertSound;
    public Sound wheelTurningSound;

    public Assets034(GLGame game) {
        load(game);
    }

    @Override
    public void load(GLGame game) {
        super.load(game);
        load_inventory(game);

        items = new Texture(game, "stage_019.png");

        boxGearRegion = new TextureRegion(items, 0, 0, 546, 263);
        hintRegion = new TextureRegion(items, 0, 267, 228, 209);
        supportGearRegion = new TextureRegion(items, 552, 0, 456, 184);
        bundleGearsRegion = new TextureRegion(items, 0, 777, 182, 81);
        rotateGearRegion = new TextureRegion(items, 187, 778, 57, 55);

        // Large gear images lie in two rows: three at pixel y 267 from x 231, then four at y 524
        // from x 0, 254 or 255 pixels apart.
        pieceGearZoomRegion[0] = new TextureRegion(items, 231, 267, 250, 250);
        pieceGearZoomRegion[1] = new TextureRegion(items, 485, 267, 250, 250);
        pieceGearZoomRegion[2] = new TextureRegion(items, 739, 267, 250, 250);
        pieceGearZoomRegion[3] = new TextureRegion(items, 0, 524, 250, 250);
        pieceGearZoomRegion[4] = new TextureRegion(items, 255, 524, 250, 250);
        pieceGearZoomRegion[5] = new TextureRegion(items, 509, 524, 250, 250);
        pieceGearZoomRegion[6] = new TextureRegion(items, 763, 524, 250, 250);

        // Small pieces lie in one row at pixel y 778 from x 249, 83 or 84 pixels apart.
        pieceGearRegion[0] = new TextureRegion(items, 249, 778, 80, 80);
        pieceGearRegion[1] = new TextureRegion(items, 332, 778, 80, 80);
        pieceGearRegion[2] = new TextureRegion(items, 416, 778, 80, 80);
        pieceGearRegion[3] = new TextureRegion(items, 499, 778, 80, 80);
        pieceGearRegion[4] = new TextureRegion(items, 582, 778, 80, 80);
        pieceGearRegion[5] = new TextureRegion(items, 665, 778, 80, 80);
        pieceGearRegion[6] = new TextureRegion(items, 748, 778, 80, 80);

        // Inventory icons lie along pixel y 869 from x 0, 100 pixels apart after a first gap of
        // 99.
        inventoryItemRegion[0] = new TextureRegion(items, 0, 869, 97, 82);
        inventoryItemRegion[1] = new TextureRegion(items, 99, 869, 97, 82);
        inventoryItemRegion[2] = new TextureRegion(items, 199, 869, 97, 82);
        inventoryItemRegion[3] = new TextureRegion(items, 299, 869, 97, 82);
        inventoryItemRegion[4] = new TextureRegion(items, 399, 869, 97, 82);
        inventoryItemRegion[5] = new TextureRegion(items, 499, 869, 97, 82);
        inventoryItemRegion[6] = new TextureRegion(items, 599, 869, 97, 82);

        // load only creates and configures the music; nothing here starts playback.
        backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM5.ogg");
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.5f);

        wheelInsertSound = game.getAudio().newSound("sound/wheel_insert.ogg");
        wheelTurningSound = game.getAudio().newSound("sound/wheel_turning.ogg");
    }

    @Override
    public void reload() {
        super.reload();
        items.reload();
    }
}
