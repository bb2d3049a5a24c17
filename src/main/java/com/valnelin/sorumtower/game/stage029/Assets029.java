/*
 * Stage 29 asset bundle built on the shared AssetsOut loading. It adds one texture sheet with hint
 * and handprint regions, a looping background track, and short and long signal sounds.
 */
package com.valnelin.sorumtower.game.stage029;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets029 extends AssetsOut {

    public Texture items;

    public TextureRegion hintRegion;
    public TextureRegion handprintRegion;

    public Music backgroundMusic;
    public Sound morseShortSound;
    public Sound morseLongSound;

    public Assets029(GLGame glGame) {
        load(glGame);
    }

    @Override
    public void load(GLGame glGame){

        // The parent load runs first, so the shared assets exist before the stage's own ones.
        super.load(glGame);
        // 게임에 존재하는 오브젝트의 이미지를 로딩한다.
        items = new Texture(glGame, "stage_028.png");

        // The screen draws the 450 by 450 hint region at 800 by 800, and the 60 by 76 handprint
        // region at 81 by 103.
        hintRegion = new TextureRegion(items, 0, 0, 450, 450);
        handprintRegion = new TextureRegion(items, 452, 0, 60, 76);


        // 음악,사운드를 로딩한다.
        backgroundMusic = glGame.getAudio().newMusic("sound/morse_bgm.ogg");
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(1.0f);

        morseShortSound = glGame.getAudio().newSound("sound/morse_short.ogg");
        morseLongSound = glGame.getAudio().newSound("sound/morse_long.ogg");
    }

    @Override
    public void reload() {
        // Reloads the parent's assets and then this stage's texture. The music and sound objects
        // stay as they were loaded.
        super.reload();
        items.reload();

    }
}
