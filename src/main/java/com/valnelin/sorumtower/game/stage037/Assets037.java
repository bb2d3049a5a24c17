/*
 * Loads the stage 37 texture regions, music and sound on top of the shared assets from AssetsOut,
 * and reloads the stage texture when asked. The constructor loads right away, so every public
 * region is ready once it returns. All regions are sub-rectangles of the single items texture,
 * which lets the screen draw the dolls, scale, paper and inventory icons inside batches bound to
 * items.
 */
package com.valnelin.sorumtower.game.stage037;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets037 extends AssetsOut {
	
	/**
	 * Number of dolls. It sizes dollRegion here, and the screen uses it for its tray list and item
	 * pool, so doll ids run from 0 to 7.
	 */
	public static final int DOLLS_NUM = 8;
	
    //Items Asset
    public Texture items;
    public TextureRegion scaleRulerRegion;
    public TextureRegion scaleArmRegion;
    public TextureRegion[] dollsStackRegion = new TextureRegion[2];
    /**
     * One row per doll id: [i][0] is drawn normally, and [i][1] is drawn when the tray holding
     * doll i is selected.
     */
    public TextureRegion[][] dollRegion = new TextureRegion[DOLLS_NUM][2];
    public TextureRegion paperRegion;
    public TextureRegion paperZoomRegion;
    
    //Inventory Asset
    public TextureRegion[] inventoryItemRegion = new TextureRegion[9];    
    
    public Music backgroundMusic;
    public Sound scaleMoveSound;
    
    
    public Assets037(GLGame glGame) {
    	super();
    	load(glGame);
    }
	
    @Override
	public void load(GLGame glGame) {
		super.load(glGame);
		
		load_inventory(glGame);		

		//Items Asset
        items = new Texture(glGame, "stage_032.png");
        scaleRulerRegion = new TextureRegion(items, 404, 176, 121, 254);
        scaleArmRegion = new TextureRegion(items, 404, 0, 542, 170);
        paperRegion = new TextureRegion(items, 541, 381, 50, 47);
        paperZoomRegion = new TextureRegion(items, 0, 0, 398, 520);
        // Two full-size images of the doll stack; the screen always draws [0] and draws [1] over
        // it when the stack reports region 1.
        dollsStackRegion[0] = new TextureRegion(items, 0, 524, 632, 156);
        dollsStackRegion[1] = new TextureRegion(items, 0, 685, 632, 156);
        dollRegion[0][0] = new TextureRegion(items, 541, 176, 75, 202);
        dollRegion[0][1] = new TextureRegion(items, 621, 176, 75, 202);
        dollRegion[1][0] = new TextureRegion(items, 700, 176, 75, 202);
        dollRegion[1][1] = new TextureRegion(items, 779, 176, 75, 202);
        dollRegion[2][0] = new TextureRegion(items, 858, 176, 75, 202);
        dollRegion[2][1] = new TextureRegion(items, 937, 176, 75, 202);
        dollRegion[3][0] = new TextureRegion(items, 642, 381, 75, 202);
        dollRegion[3][1] = new TextureRegion(items, 721, 381, 75, 202);
        dollRegion[4][0] = new TextureRegion(items, 800, 381, 75, 202);
        dollRegion[4][1] = new TextureRegion(items, 879, 381, 75, 202);
        dollRegion[5][0] = new TextureRegion(items, 716, 795, 75, 202);
        dollRegion[5][1] = new TextureRegion(items, 793, 795, 75, 202);
        dollRegion[6][0] = new TextureRegion(items, 800, 588, 75, 202);
        dollRegion[6][1] = new TextureRegion(items, 879, 588, 75, 202);
        dollRegion[7][0] = new TextureRegion(items, 870, 795, 75, 202);
        dollRegion[7][1] = new TextureRegion(items, 947, 795, 75, 202);

        //选中的物品在库存中的显示素材
        inventoryItemRegion[0] = new TextureRegion(items, 102, 846, 97, 82);
        inventoryItemRegion[1] = new TextureRegion(items, 205, 846, 97, 82);
        inventoryItemRegion[2] = new TextureRegion(items, 308, 846, 97, 82);
        inventoryItemRegion[3] = new TextureRegion(items, 411, 846, 97, 82);
        inventoryItemRegion[4] = new TextureRegion(items, 513, 846, 97, 82);
        inventoryItemRegion[5] = new TextureRegion(items, 0, 935, 97, 82);
        inventoryItemRegion[6] = new TextureRegion(items, 102, 935, 97, 82);
        inventoryItemRegion[7] = new TextureRegion(items, 206, 935, 97, 82);
        inventoryItemRegion[8] = new TextureRegion(items, 0, 846, 97, 82);
        
        //音乐音效
        backgroundMusic = glGame.getAudio().newMusic("sound/BGM/BGM2.ogg");
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.5f);
        
        // Played by the screen at most once per frame, when the scale arm's ruler value changed
        // during that frame.
        scaleMoveSound = glGame.getAudio().newSound("sound/scale_move.ogg");
	}
    
    @Override
	public void reload() {
		// The base assets are reloaded first, then this stage's items texture; the screen calls
		// this from resume() before restarting the music.
		super.reload();
		
		items.reload();
	}
}
