/*
 * Shows a grid of recommended apps with a back button that closes the screen. onCreate binds the
 * views, scales them by the shared factor and starts the request. While the request runs, the
 * progress frame replaces the grid; the base class's response handling fills the grid and swaps
 * them back.
 */
package com.valnelin.sorumtower;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

public class AppsActivity extends BaseAppsActivity {
	private View 	   frmProg;
	private ImageButton btnBack;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apps);				
		
		frmProg = findViewById(R.id.frm_prog);
		grdApps = (GridView)findViewById(R.id.grd_apps);
		btnBack = (ImageButton)findViewById(R.id.btn_back);
		
		grdApps.setOnItemClickListener(mItemClickListener);
		btnBack.setOnClickListener(mClickButton);
		
		setControl();
		setImageViewSize(R.id.img_title);
		setBackgroundSize(R.id.btn_back);
		
		//사용한 store_cd, lang_cd
		httpRecommendedApps(store_cd, Settings.lang_cd);
	}
	
	View.OnClickListener mClickButton = new View.OnClickListener() {	
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btn_back:	finish();		break;		
			}
		}
	};
	
	@Override
	protected void showActivityIndicatorView(boolean bShow) {
		// bShow false shows the progress frame and hides the grid, and true does the reverse, so
		// the argument means "show content".
		frmProg.setVisibility(booleanToIntVisible(!bShow));
		grdApps.setVisibility(booleanToIntVisible(bShow));
	}
}
