/*
 * Keeps the game's settings and progress in static fields that other classes read and write
 * directly. load(Context) must run first. It opens the preferences store that every save method
 * and every setSharedPreferences(key, value) overload writes through. It then restores the sound,
 * vibration, notification, card and intro toggles, and restores stage progress from one encrypted
 * JSON string, accepted only when its stored device id equals the current one. saveSettings,
 * saveIdCard, saveSkipIntro and saveStages each write their group back separately, and the class
 * also holds fixed world and camera sizes plus two small helpers for random picks and time of day.
 */
package com.valnelin.sorumtower;

import android.content.Context;
import android.content.SharedPreferences;

import com.valnelin.sorumtower.util.CommonUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class Settings {
	public final static int STAGES_NUM = 51;
	public static final int EPISODES_NUM = 7;
	
	public final static int FREE_STAGE = 10;
	public final static int MAX_STAGE = 50;
	public final static int MAX_EPISODE = 6;
	
	public final static float WORLD_WIDTH = 800;
	public final static float WORLD_HEIGHT = 800;
	public final static float BUTTON_Y = 317;
	public final static float FRUSTUM_HEIGHT = 800;
	public final static float FRUSTUM_WIDTH_NO_AD = 800*5f/8f;
	public final static float FRUSTUM_WIDTH_WITH_AD = 530f;
	/**
	 * Starts at the ad width (530). load switches it to FRUSTUM_WIDTH_NO_AD (800*5/8 = 500), but
	 * only if load reaches that step without an exception.
	 */
	public static float FRUSTUM_WIDTH = FRUSTUM_WIDTH_WITH_AD;
	public final static float SCORE_Y = 528;
	public final static float SCORE_WIDTH = 347;
	public static String lang_cd;
	
	public static boolean musicEnable = true;
	public static boolean soundEnable = true;
	public static boolean vibrationEnable = true;
	public static boolean notificationEnable = true;
	public static boolean adEnable = true;
	public static boolean idCard = false;
	public static boolean skipIntro = false;
	
	public static int stage = 0;
	public static int curr_stage = 0;
	public static int episode = 0;
	/**
	 * Defaults to FREE_STAGE (10), which is also the fallback when the saved JSON has no paid
	 * entry.
	 */
	public static int paid_stage = Settings.FREE_STAGE;
	
	public static final String SHARED_PREFS_NAME = "sorumtower";
	public static SharedPreferences mPreferences = null;

	public static final String MUSIC = "bgmusic";
	public static final String SOUND = "sound";
	public static final String VIBRATION = "vibration";
	public static final String NOTIFICATION = "notification";
	public static final String AD = "ad";
	public static final String IDCARD = "idcard";
	public static final String SKIPINTRO = "skipintro";
	
	public static final String STAGE = "stage";
	public static final String CURRENT = "current";
	public static final String EPISODE = "episode";
	public static final String DEVICE_ID = "device_id";
	/**
	 * Set in load; saveStages writes it into the progress JSON so that a later load can compare
	 * against it.
	 */
	private static String device_id;
	public static final String PAID = "paid";
	
	/**
	 * Key of the encrypted progress string. DEVICE_ID, STAGE, CURRENT, EPISODE, PAID and AD are
	 * names inside that JSON, not separate preference entries.
	 */
	public static final String STAGE_INFO = "stageinfo";
	public static boolean isKorean(){
		return "ko".equals(lang_cd);
	}
	public static boolean isJapanese(){
		return "ja".equals(lang_cd);
	}
	public static void load(Context context) {
		try{
			// The store is opened once and kept. The setSharedPreferences overloads without a
			// store argument throw NullPointerException if they are called before this has run.
			if(mPreferences == null){
				mPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
			}
			
			
			musicEnable = mPreferences.getBoolean(MUSIC, true);
			soundEnable = mPreferences.getBoolean(SOUND, true);
			vibrationEnable = mPreferences.getBoolean(VIBRATION, true);
			notificationEnable = mPreferences.getBoolean(NOTIFICATION, true);
			idCard = mPreferences.getBoolean(IDCARD, false);
			skipIntro = mPreferences.getBoolean(SKIPINTRO, false);
            
			lang_cd = context.getString(R.string.lang_cd);
			device_id = CommonUtil.getDevice_id(context, mPreferences);
			// An empty id from the helper is replaced by CommonUtil.getRandomString(10) for this
			// run.
			if(device_id.length()==0){
				device_id = CommonUtil.getRandomString(10);
			}
			// stage progress is stored encrypted and only trusted for the same device
			String json_string = mPreferences.getString(STAGE_INFO, "");
			if(json_string.length()>0){
				JSONObject data = new JSONObject(CommonUtil.getDecryptString(json_string));
				String tmp_id = CommonUtil.getJsonString(data, DEVICE_ID);
				// When the ids differ, or when no string was stored, the progress fields keep
				// their current values, which are the static defaults on a first start.
				if(device_id.equals(tmp_id)){
					paid_stage  = CommonUtil.getJsonInt(data, PAID, FREE_STAGE);
					adEnable = CommonUtil.getJSONBoolean(data, AD, true);
					stage  = CommonUtil.getJsonInt(data, STAGE, 0);
					curr_stage = CommonUtil.getJsonInt(data, CURRENT, 0);
					episode  = CommonUtil.getJsonInt(data, EPISODE, 0);
				}
			}
			FRUSTUM_WIDTH = FRUSTUM_WIDTH_NO_AD;
		}catch(Exception e){
			CommonUtil.logPrintStackTrace(e);
		}
	}
 
	/**
	 * Writes the four toggles, each with its own commit. idCard and skipIntro have their own save
	 * methods, and adEnable is written only by saveStages.
	 */
	public static void saveSettings() {
		try{
			setSharedPreferences(MUSIC, musicEnable);
			setSharedPreferences(SOUND, soundEnable);
			setSharedPreferences(VIBRATION, vibrationEnable);
			setSharedPreferences(NOTIFICATION, notificationEnable);
    	}catch(Exception e){
    		CommonUtil.logPrintStackTrace(e);
    	}
		
	}
	/**
	 * Builds the JSON with the same keys that load reads, stamps it with device_id, and stores it
	 * encrypted under STAGE_INFO, replacing any earlier progress string.
	 */
	public static void saveStages(){
		try{
			JSONObject js = new JSONObject();
			js.put(DEVICE_ID, device_id);
			js.put(STAGE, stage);
			js.put(CURRENT, curr_stage);
			js.put(EPISODE, episode);
			js.put(AD,adEnable);
			js.put(PAID,paid_stage);
			setSharedPreferences(STAGE_INFO, CommonUtil.getEncryptString(js.toString(), false));
    	}catch(Exception e){
    		CommonUtil.logPrintStackTrace(e);
    	}
		
	}
	public static void saveIdCard(){
		try{
			setSharedPreferences(IDCARD, idCard);
    	}catch(Exception e){
    		CommonUtil.logPrintStackTrace(e);
    	}
	}
	public static void saveSkipIntro(){
		try{
			setSharedPreferences(SKIPINTRO, skipIntro);
    	}catch(Exception e){
    		CommonUtil.logPrintStackTrace(e);
    	}
	}
	
	public static void setSharedPreferences(String key, String value) {
    	setSharedPreferences(mPreferences,key, value);
	}
	public static void setSharedPreferences(SharedPreferences sharedPreferences,String key, String value) {
    	// commit() writes synchronously and its boolean result is ignored. A null store throws
    	// here, which the save methods catch and log.
    	SharedPreferences.Editor sEdit = sharedPreferences.edit();
        sEdit.putString(key, value);
        sEdit.commit();
    }
	
	public static void setSharedPreferences(String key, boolean value) {
    	setSharedPreferences(mPreferences,key, value);
	}
	public static void setSharedPreferences(SharedPreferences sharedPreferences,String key, boolean value) {
    	SharedPreferences.Editor sEdit = sharedPreferences.edit();
        sEdit.putBoolean(key, value);
        sEdit.commit();
    }

	public static void setSharedPreferences(String key, int value) {
    	setSharedPreferences(mPreferences,key, value);
	}
	public static void setSharedPreferences(SharedPreferences sharedPreferences,String key, int value) {
    	SharedPreferences.Editor sEdit = sharedPreferences.edit();
        sEdit.putInt(key, value);
        sEdit.commit();
    }
	 
	public static final Random rnd = new Random();
	
	// picks a random element, removes it from the list and returns it (-1 if empty)
	public static int randomNumber(List<Integer> nums) {
		int num = -1;
		int cnt = nums.size();
		int r = 0;
		// With one element no draw is needed and r stays 0. For example, for [3, 7, 9] a draw of 1
		// returns 7 and leaves [3, 9].
		if(cnt>1){
			r = rnd.nextInt(cnt);
			if(r>cnt-1){
				r = cnt-1;
			}
		}
		if(cnt > 0){
			num= nums.get(r);
			// Because r is an int, remove(int) drops the element at that index, not the element
			// whose value equals r.
			nums.remove(r);
		}
		return num;
	}
	public static boolean isAppearanceTime(){
		boolean rc = false;
		int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// True for hours 21 through 23 and 0 through 3 in the device's local time; hours 20 and 4
		// give false.
		if(h>20 || h< 4){
			rc = true;
		}
		return rc;
		
	}
}
