/*
 * Options screen with four on/off switches for music, sound, vibration and notifications, a
 * contact button and a back button, all sharing one click listener. setControl loads Settings
 * first so each switch image matches the stored flag; a tap flips the static flag, redraws that
 * switch and saves Settings at once. Turning notifications on or off also calls
 * runNotificationService, and the contact button opens an email composer.
 */
package com.valnelin.sorumtower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class InfoActivity extends BaseActivity{
    private ImageButton btnBack;
    private ImageButton btnMusic;
    private ImageButton btnSound;
    private ImageButton btnVibration;
    private ImageButton btnNotification;
    private ImageButton btnContect;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.activity_info);
        
        setControl();
	}
	
    @Override
    protected void setControl() {
        super.setControl();

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnMusic = (ImageButton) findViewById(R.id.btn_bgmusic);
        btnSound = (ImageButton) findViewById(R.id.btn_sound);
        btnVibration = (ImageButton) findViewById(R.id.btn_vibration);
        btnNotification = (ImageButton) findViewById(R.id.btn_notification);
        btnContect = (ImageButton) findViewById(R.id.btn_contect);

        btnBack.setOnClickListener(mClickButton);
        btnMusic.setOnClickListener(mClickButton);
        btnSound.setOnClickListener(mClickButton);
        btnVibration.setOnClickListener(mClickButton);
        btnNotification.setOnClickListener(mClickButton);
        btnContect.setOnClickListener(mClickButton);

        setImageViewSize(R.id.img_title);
        setBackgroundSize(R.id.btn_back);
        setImageViewSize(R.id.img_title_bgmusic);
        setImageViewSize(R.id.img_title_sound);
        setImageViewSize(R.id.img_title_vibration);
        setImageViewSize(R.id.img_title_notification);
        setBackgroundSize(R.id.btn_bgmusic);
        setBackgroundSize(R.id.btn_sound);
        setBackgroundSize(R.id.btn_vibration);
        setBackgroundSize(R.id.btn_notification);
        setImageViewSize(R.id.img_info);
        setImageViewSize(R.id.img_info_text);
        setBackgroundSize(R.id.btn_contect);
        
        // Must come before the four setButtonBackground calls, which read the loaded flags.
        Settings.load(this);
        setButtonBackground(btnMusic, Settings.musicEnable);
        setButtonBackground(btnSound, Settings.soundEnable);
        setButtonBackground(btnVibration, Settings.vibrationEnable);
        setButtonBackground(btnNotification, Settings.notificationEnable);
    }
    
    /**
     * Shared by setControl and the click handler, so the image always follows the current flag
     * value.
     */
    private void setButtonBackground(ImageButton button, boolean value) {
    	if(value) {
            button.setBackgroundResource(R.drawable.butt_option_switch_on);
    	}
    	else {
            button.setBackgroundResource(R.drawable.butt_option_switch_off);
    	}
    }
    
	View.OnClickListener mClickButton = new View.OnClickListener() {
		@SuppressWarnings("incomplete-switch")
		@Override
		public void onClick(View v) {
			switch(v.getId()) {
			case R.id.btn_back:
				// Nothing is written on leaving, since each toggle already saved its flag when
				// tapped.
				finish();
				break;
			case R.id.btn_bgmusic:
				Settings.musicEnable = !Settings.musicEnable;
		  	    setButtonBackground(btnMusic, Settings.musicEnable);
		  	    Settings.saveSettings();
				break;
			case R.id.btn_sound:
				Settings.soundEnable = !Settings.soundEnable;
		  	    setButtonBackground(btnSound, Settings.soundEnable);
		  	    Settings.saveSettings();
				break;
			case R.id.btn_vibration:
				Settings.vibrationEnable = !Settings.vibrationEnable;
		  	    setButtonBackground(btnVibration, Settings.vibrationEnable);
		  	    Settings.saveSettings();
				break;
			case R.id.btn_notification:
				Settings.notificationEnable = !Settings.notificationEnable;
		  	    setButtonBackground(btnNotification, Settings.notificationEnable);
		  	  
                // Called after the flag flips, so the new value is already in Settings when it
                // runs, and before saveSettings.
                runNotificationService();
		  	    Settings.saveSettings();
				break;
			case R.id.btn_contect:
				try {
					 // A send intent with HTML type, a subject from resources and a one-entry
					 // recipient array; if no app can handle it, startActivity throws and the
					 // catch shows an error message instead.
					 Intent msg = new Intent(android.content.Intent.ACTION_SEND);
					 msg.setType("text/html");
					 msg.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.title_email_title));
					 msg.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@game.example"});
					 startActivity(msg);
				 } catch(Exception e) {
				    showErrorMessage(getString(R.string.error_email));
				 }
				break;
			}
		}
	};
}
