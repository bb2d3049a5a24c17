/*
 * Holds the activity, app_id and local_cd given to its constructor, together with a fixed ptype of
 * "2".
 */
package com.valnelin.adms;

import android.app.Activity;

public class AdmsPopup {
	
	private static final String ptype = "2";
	private Activity activity;
	private String app_id;
	private String local_cd;
	
	public AdmsPopup(Activity activity, String app_id, String local_cd) {
		this.activity = activity;
		this.app_id = app_id;
		this.local_cd = local_cd;
	}
	
}
