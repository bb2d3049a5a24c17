/*
 * Game activity without ads: onCreate applies the no-ad layout through setControl, and showFullAD
 * does nothing.
 */
package com.valnelin.sorumtower.game;

import android.os.Bundle;

import com.valnelin.sorumtower.R;

public class GameActivityNoAD extends GameActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setControl(R.layout.activity_game_no_ad);
	}
	
	@Override
	public void showFullAD() {
		
	}
	
}
