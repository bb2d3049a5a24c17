/*
 * Loads stage 26's sprites from one atlas texture, plus its music and sounds, on top of the shared
 * assets loaded by super.load(). The screen reads these public fields directly when drawing and
 * playing sounds. It calls reload() on resume so the atlas texture is reloaded after
 * super.reload().
 */
package com.valnelin.sorumtower.game.stage026;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsInB;

public class Assets026 extends AssetsInB {

    public static final int TILES_NUM = 9;

    public Texture items;
    public TextureRegion frameTilesRegion;
    public TextureRegion[] pieceTileRegion = new TextureRegion[TILES_NUM];
    public TextureRegion[] selectedTileRegion = new TextureRegion[TILES_NUM];
    public TextureRegion redLightRegion;
    public TextureRegion greenLightRegion;

    public Music backgroundMusic;
    public Sound puzzelClickSound;

    public Assets026(GLGame glGame) {
        load(glGame);
    }

    @Override
    public void load(GLGame glGame) {

        super.load(glGame);

        items = new Texture(glGame, "stage_017.png");
        frameTilesRegion = new TextureRegion(items, 0, 0, 300, 365);
        // Plain tiles sit in a 3x3 grid of 55-pixel cells with a 58-pixel stride, where index =
        // row*3 + column; e.g. index 4 is row 1, column 1, so x is 302+58 = 360 and y is 0+58 =
        // 58.
        pieceTileRegion[0] = new TextureRegion(items, 302, 0, 55, 55);
        pieceTileRegion[1] = new TextureRegion(items, 360, 0, 55, 55);
        pieceTileRegion[2] = new TextureRegion(items, 418, 0, 55, 55);
        pieceTileRegion[3] = new TextureRegion(items, 302, 58, 55, 55);
        pieceTileRegion[4] = new TextureRegion(items, 360, 58, 55, 55);
        pieceTileRegion[5] = new TextureRegion(items, 418, 58, 55, 55);
        pieceTileRegion[6] = new TextureRegion(items, 302, 116, 55, 55);
        pieceTileRegion[7] = new TextureRegion(items, 360, 116, 55, 55);
        pieceTileRegion[8] = new TextureRegion(items, 418, 116, 55, 55);
        // Selected variants use the same columns and index order in three more rows starting at y
        // 173. A tile's num picks the same index in both arrays.
        selectedTileRegion[0] = new TextureRegion(items, 302, 173, 55, 55);
        selectedTileRegion[1] = new TextureRegion(items, 360, 173, 55, 55);
        selectedTileRegion[2] = new TextureRegion(items, 418, 173, 55, 55);
        selectedTileRegion[3] = new TextureRegion(items, 302, 231, 55, 55);
        selectedTileRegion[4] = new TextureRegion(items, 360, 231, 55, 55);
        selectedTileRegion[5] = new TextureRegion(items, 418, 231, 55, 55);
        selectedTileRegion[6] = new TextureRegion(items, 302, 290, 55, 55);
        selectedTileRegion[7] = new TextureRegion(items, 360, 290, 55, 55);
        selectedTileRegion[8] = new TextureRegion(items, 418, 290, 55, 55);
        redLightRegion = new TextureRegion(items, 0, 368, 60, 60);
        greenLightRegion = new TextureRegion(items, 62, 368, 60, 60);

        // Music loops at half volume. accessGrantedSound is an inherited field assigned here and
        // played when the puzzle is solved.
        backgroundMusic = glGame.getAudio().newMusic("sound/BGM/BGM3.ogg");
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.5f);
        accessGrantedSound = glGame.getAudio().newSound("sound/access_granted.ogg");
        puzzelClickSound = glGame.getAudio().newSound("sound/puzzel_click.ogg");
    }

    @Override
    public void reload() {
        super.reload();
        items.reload();
    }
}
