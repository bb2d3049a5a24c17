/*
 * Loads stage 16's textures, regions, music and sounds on construction, on top of the shared
 * assets from AssetsIn. Region arrays are indexed by wheel (0 or 1) and, for door frames, also by
 * a step from 0 to 4; the stage screen picks doorEachRegion[wheel][step] from a wheel's current
 * step. reload() restores the base textures first and then the stage texture.
 */
package com.valnelin.sorumtower.game.stage016;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsIn;

public class Assets016 extends AssetsIn {
    public static final int WHEELS_NUM = 2;
    public static final int DOORSTEPS_NUM = 5;
    public Texture items;
    public TextureRegion stageBGRegion;
    public TextureRegion[] supportGuardRegion = new TextureRegion[WHEELS_NUM];
    public TextureRegion[] wheelRegion = new TextureRegion[WHEELS_NUM];
    public TextureRegion[] doorGuardRegion = new TextureRegion[WHEELS_NUM];
    /**
     * Two rows of DOORSTEPS_NUM frames, one row per wheel.
     */
    public TextureRegion[][] doorEachRegion = new TextureRegion[WHEELS_NUM][DOORSTEPS_NUM];

    // 음악
    public Music backgroundMusic;

    // 사운드
    public Sound spinWheelLeftSound;
    public Sound spinWheelRightSound;

    public Assets016(GLGame game) {
        super();
        // load runs inside the constructor, so every field is ready once construction returns.
        load(game);
    }

    @Override
    public void load(GLGame game) {
        // Runs first because doorEachRegion is cut from common, which the base load sets up.
        super.load(game);

        // Regions for index 0 and 1 of each kind sit side by side on this sheet; the two wheels
        // differ in size, 170 versus 180.
        items = new Texture(game, "stage_037.png");
        stageBGRegion = new TextureRegion(items, 0.0f, 0.0f, 560.0f, 560.0f);
        supportGuardRegion[0] = new TextureRegion(items, 564.0f, 0.0f,
                200.0f, 400.0f);
        supportGuardRegion[1] = new TextureRegion(items, 764.0f, 0.0f,
                200.0f, 400.0f);
        wheelRegion[0] = new TextureRegion(items, 0.0f, 564.0f, 170.0f, 170.0f);
        wheelRegion[1] = new TextureRegion(items, 314.0f, 564.0f, 180.0f,
                180.0f);
        doorGuardRegion[0] = new TextureRegion(items, 174.0f, 564.0f, 136.0f,
                124.0f);
        doorGuardRegion[1] = new TextureRegion(items, 497.0f, 564.0f, 174.0f,
                125.0f);

        // Both wheels' door frames come from the common texture.
        doorEachRegion[0][0] = new TextureRegion(common, 0.0f, 627.0f, 88.0f,
                397.0f);
        // Frames interleave along one strip at y 627: wheel 0's 88-wide frame, then wheel 1's
        // 112-wide frame right after it, with the next pair starting about 200 further on (0/88,
        // 204/292, 408/496, and so on).
        doorEachRegion[0][1] = new TextureRegion(common, 204.0f, 627.0f, 88.0f,
                397.0f);
        doorEachRegion[0][2] = new TextureRegion(common, 408.0f, 627.0f, 88.0f,
                397.0f);
        doorEachRegion[0][3] = new TextureRegion(common, 610.0f, 627.0f, 88.0f,
                397.0f);
        doorEachRegion[0][4] = new TextureRegion(common, 812.0f, 627.0f, 88.0f,
                397.0f);
        doorEachRegion[1][0] = new TextureRegion(common, 88.0f, 627.0f, 112.0f,
                397.0f);
        doorEachRegion[1][1] = new TextureRegion(common, 292.0f, 627.0f, 112.0f,
                397.0f);
        doorEachRegion[1][2] = new TextureRegion(common, 496.0f, 627.0f, 112.0f,
                397.0f);
        doorEachRegion[1][3] = new TextureRegion(common, 698.0f, 627.0f, 112.0f,
                397.0f);
        doorEachRegion[1][4] = new TextureRegion(common, 900.0f, 627.0f, 112.0f,
                397.0f);

        backgroundMusic = game.getAudio().newMusic(
                "sound/BGM/BGM3.ogg");
        // The music loops at half volume until stopped.
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.5f);

        spinWheelLeftSound = game.getAudio().newSound(
                "sound/spin_wheel_left.ogg");
        spinWheelRightSound = game.getAudio().newSound(
                "sound/spin_wheel_right.ogg");
    }

    @Override
    public void reload() {
        super.reload();
        // The base textures reload before the stage texture, matching the order used in load.
        items.reload();
    }
}
