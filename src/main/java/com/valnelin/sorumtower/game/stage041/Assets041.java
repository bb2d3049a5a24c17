/*
 * Loads the assets for this stage on top of the shared ones. It creates one texture and cuts named
 * regions out of it for lamps, gas barrels, a hint image, eighteen puzzle pieces and a selection
 * marker, then sets up looping background music and a sound. The constructor allocates the region
 * arrays before calling load, and reload restores the shared assets before this stage's texture.
 */
package com.valnelin.sorumtower.game.stage041;

import com.valnelin.framework.Music;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.game.AssetsOut;

public class Assets041 extends AssetsOut {
	public static final int PUZZLES_NUM = 18;
	
	public Texture items;
	
	public TextureRegion[] lampRegion;
	public TextureRegion[] gasBarrelRegion;
	public TextureRegion[] piecePuzzleRegion;
	public TextureRegion selectedPuzzleRegion;
	public TextureRegion hintRegion;
		
	public Music backgroundMusic;
					
	public Assets041(GLGame game) {
		lampRegion = new TextureRegion[2];
		gasBarrelRegion = new TextureRegion[2];
		// The array length must match the eighteen piece assignments in load.
		piecePuzzleRegion = new TextureRegion[PUZZLES_NUM];
		
		// load writes into the arrays by index, so they must exist before this call.
		load(game);
	}
	
	@Override
	public void load(GLGame game) {
		// The shared assets are loaded first, then the inventory items, before this stage's own
		// texture.
		super.load(game); //Common assets
		
		//Inventory items
		load_inventory(game);
		
		//Items
		items = new Texture(game, "stage_042.png");
		
		hintRegion = new TextureRegion(items, 0, 0, 560, 560);
		
		lampRegion[0] = new TextureRegion(items, 81, 564, 77, 77);
		lampRegion[1] = new TextureRegion(items, 0, 564, 77, 77);
		
		gasBarrelRegion[0] = new TextureRegion(items, 812, 0, 123, 161);
		gasBarrelRegion[1] = new TextureRegion(items, 812, 168, 123, 161);
		
		//Puzzle pieces
		piecePuzzleRegion[0] = new TextureRegion(items, 564, 0, 78, 78);
		// Pieces form a grid of 3 columns at x 564, 647 and 729 and 6 rows from y 0 to 404, where
		// the index is row times 3 plus column. For example, index 4 is row 1 and column 1, which
		// gives (647, 82).
		piecePuzzleRegion[1] = new TextureRegion(items, 647, 0, 78, 78);
		piecePuzzleRegion[2] = new TextureRegion(items, 729, 0, 78, 78);
		piecePuzzleRegion[3] = new TextureRegion(items, 564, 82, 78, 78);
		piecePuzzleRegion[4] = new TextureRegion(items, 647, 82, 78, 78);
		piecePuzzleRegion[5] = new TextureRegion(items, 729, 82, 78, 78);
		piecePuzzleRegion[6] = new TextureRegion(items, 564, 162, 78, 78);
		piecePuzzleRegion[7] = new TextureRegion(items, 647, 162, 78, 78);
		piecePuzzleRegion[8] = new TextureRegion(items, 729, 162, 78, 78);
		piecePuzzleRegion[9] = new TextureRegion(items, 564, 242, 78, 78);
		piecePuzzleRegion[10] = new TextureRegion(items, 647, 242, 78, 78);
		piecePuzzleRegion[11] = new TextureRegion(items, 729, 242, 78, 78);
		piecePuzzleRegion[12] = new TextureRegion(items, 564, 323, 78, 78);
		piecePuzzleRegion[13] = new TextureRegion(items, 647, 323, 78, 78);
		piecePuzzleRegion[14] = new TextureRegion(items, 729, 323, 78, 78);
		piecePuzzleRegion[15] = new TextureRegion(items, 564, 404, 78, 78);
		piecePuzzleRegion[16] = new TextureRegion(items, 647, 404, 78, 78);
		piecePuzzleRegion[17] = new TextureRegion(items, 729, 404, 78, 78);
		
		// The selection marker uses the same 78 square size and sits just below the last row of
		// pieces.
		selectedPuzzleRegion = new TextureRegion(items, 564, 484, 78, 78);
		
		// The music loops at half volume.
		backgroundMusic = game.getAudio().newMusic("sound/BGM/BGM3.ogg");
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		
		// This fills a sound field inherited from AssetsOut.
		accessGrantedSound = game.getAudio().newSound("sound/access_granted.ogg");
	}
	
	@Override
	public void reload() {
		// Shared assets are reloaded first, then this stage's texture, which mirrors the order
		// used in load.
		super.reload();
		items.reload();
	}
	
}
