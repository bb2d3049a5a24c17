/*
 * Loads and holds the stage's graphics and audio. Everything except the music and sound comes out
 * of one texture sheet. The constructor calls load, which first runs the base and inventory
 * loading and then cuts regions, animations and the button images out of that sheet. reload brings
 * back the base assets and the sheet's texture. The screen calls it on resume.
 */
package com.valnelin.sorumtower.game.stage020;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets020 extends AssetsIn {
    public TextureRegion floorBGRegion;
    public TextureRegion buttonBGRegion;
    public TextureRegion hintRegion;
    public Texture items;

    public Animation floorRightAnimation;
    public Animation floorLeftAnimation;

    /**
     * One region per drop button. The screen matches button i to dropButtonRegion[i] by index.
     */
    public static final int BUTTONS_NUM = 6;
    public TextureRegion[] dropButtonRegion = new TextureRegion[BUTTONS_NUM];

    public Music backgroundMusic;
    public Sound maleScreamSound;

    public Assets020(GLGame game) {
        super();
        load(game);
    }

    /**
     * The base and inventory assets load first, then this stage's sheet.
     */
    public void load(GLGame game) {
        super.load(game);
        load_inventory(game);

        items = new Texture(game, "stage_041.png");
        floorBGRegion = new TextureRegion(items, 0, 0, 400, 400);
        buttonBGRegion = new TextureRegion(items, 404, 0, 400, 400);

        // Both language variants are the same 279x38 size and differ only in their x offset on the
        // sheet.
        if (Settings.isJapanese())
            hintRegion = new TextureRegion(items, 731, 887, 279, 38);
        else
            hintRegion = new TextureRegion(items, 449, 887, 279, 38);

        // Three frames of 0.1 s each from a column at x 449.
        floorRightAnimation = new Animation(0.1f, new TextureRegion(items, 449, 405, 453, 155),
                new TextureRegion(items, 449, 566, 453, 155), new TextureRegion(items, 449, 725,
                        453, 155));
        // The third image repeats across six of the eight entries. At 0.1 s per frame it stays on
        // screen for 0.6 s, which lengthens the sequence.
        floorLeftAnimation = new Animation(0.1f, new TextureRegion(items, 0, 405, 443, 202),
                new TextureRegion(items, 0, 613, 443, 202),
                new TextureRegion(items, 0, 822, 443, 202),
                new TextureRegion(items, 0, 822, 443, 202),
                new TextureRegion(items, 0, 822, 443, 202),
                new TextureRegion(items, 0, 822, 443, 202),
                new TextureRegion(items, 0, 822, 443, 202),
                new TextureRegion(items, 0, 822, 443, 202));

        // Six 54x54 cells in one row at y 932, each 56 px to the right of the last.
        dropButtonRegion[0] = new TextureRegion(items, 449, 932, 54, 54);
        dropButtonRegion[1] = new TextureRegion(items, 505, 932, 54, 54);
        dropButtonRegion[2] = new TextureRegion(items, 561, 932, 54, 54);
        dropButtonRegion[3] = new TextureRegion(items, 617, 932, 54, 54);
        dropButtonRegion[4] = new TextureRegion(items, 673, 932, 54, 54);
        dropButtonRegion[5] = new TextureRegion(items, 729, 932, 54, 54);

        // Music loops at half volume. The scream is a one-shot sound played when the floor drops.
        backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM5.ogg");
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.5f);
        maleScreamSound = game.getAudio().newSound("sound/male_scream.ogg");
    }

    /**
     * Only the sheet texture is reloaded here. Music and sounds are not recreated.
     */
    public void reload() {
        super.reload();
        items.reload();
    }

}
