/*
 * The stage-13 asset set adds one texture sheet to the shared assets from AssetsOut. It cuts four
 * regions from that sheet and loads a hand-touch sound and looping background music at half
 * volume. When Settings.isJapanese() is true, the hint region is taken from a different spot on
 * the same sheet, so both languages share one texture.
 */
package com.valnelin.sorumtower.game.stage013;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets013 extends AssetsOut {
    public Music backgroundMusic;
    public Texture items;
    public TextureRegion handprintBGRegion;
    public TextureRegion handprintRightRegion;
    public TextureRegion handprintLeftRegion;
    public TextureRegion hintRegion;
    public Sound handTouchSound;

    /**
     * Loading happens in the constructor, so every field is filled as soon as the object exists.
     */
    public Assets013(GLGame game) {
        load(game);
    }

    @Override
    public void load(GLGame game) {
        super.load(game);
        items = new Texture(game, "stage_004.png");
        handprintBGRegion = new TextureRegion(items,  0, 0,400, 400);
        handprintRightRegion = new TextureRegion(items,  392, 0,116, 119);
        handprintLeftRegion = new TextureRegion(items,  392, 122,109, 118);
        if(Settings.isJapanese())
            hintRegion = new TextureRegion(items,  151, 393, 148, 40);
        else
            hintRegion = new TextureRegion(items,  0, 393, 148, 40);

        handTouchSound = game.getAudio().newSound("sound/hand_touch.ogg");
        backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM5.ogg");
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.5f);
    }

    /**
     * Beyond what super.reload does, this override reloads only the texture. The sound and music
     * created in load are not reloaded here.
     */
    @Override
    public void reload() {
        super.reload();
        items.reload();
    }
}
