package com.valnelin.sorumtower.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings.Secure;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.valnelin.sorumtower.NotificationService;
import com.valnelin.sorumtower.Settings;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers shared by the app: log, JSON reads, preferences, the device id and the encryption of
 * stored progress.
 */
public class CommonUtil {
	private static final String TAG = "sorumtower";
	private static final String CIPHER = "AES/CBC/PKCS5Padding";
	private static final String CIPHER_KEY = "com.valnelin.sorumtower.progress";
	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final int HTTP_TIMEOUT = 10000;
	private static final Random rnd = new SecureRandom();

	public static void logMessage(String message) {
		Log.d(TAG, message);
	}

	public static void logPrintStackTrace(Exception e) {
		Log.e(TAG, e.toString(), e);
	}

	private static SecretKeySpec getCipherKey() throws Exception {
		byte[] key = MessageDigest.getInstance("SHA-256").digest(CIPHER_KEY.getBytes("UTF-8"));
		return new SecretKeySpec(key, 0, 16, "AES");
	}

	/**
	 * AES with a random IV, which goes in front of the cipher text; the whole in Base64 and, when
	 * url_encode is set, URL-encoded for a request.
	 */
	public static String getEncryptString(String plain, boolean url_encode) {
		try {
			byte[] iv = new byte[16];
			rnd.nextBytes(iv);
			Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.ENCRYPT_MODE, getCipherKey(), new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(plain.getBytes("UTF-8"));
			byte[] data = new byte[iv.length + encrypted.length];
			System.arraycopy(iv, 0, data, 0, iv.length);
			System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);
			String result = Base64.encodeToString(data, Base64.NO_WRAP);
			return url_encode ? URLEncoder.encode(result, "UTF-8") : result;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** "" where the text was not made by getEncryptString. */
	public static String getDecryptString(String encrypted) {
		try {
			byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(Cipher.DECRYPT_MODE, getCipherKey(), new IvParameterSpec(data, 0, 16));
			return new String(cipher.doFinal(data, 16, data.length - 16), "UTF-8");
		} catch (Exception e) {
			logPrintStackTrace(e);
			return "";
		}
	}

	/**
	 * The device's ANDROID_ID; where the device has none, a random id made once and kept in the
	 * preferences.
	 */
	public static String getDevice_id(Context context, SharedPreferences prefs) {
		String device_id = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
		if (device_id == null || device_id.length() == 0) {
			device_id = prefs.getString(Settings.DEVICE_ID, "");
			if (device_id.length() == 0) {
				device_id = getRandomString(16);
				setSharedPreferences(prefs, Settings.DEVICE_ID, device_id);
			}
		}
		return device_id;
	}

	public static String getRandomString(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(CHARS.charAt(rnd.nextInt(CHARS.length())));
		}
		return sb.toString();
	}

	public static String getJsonString(JSONObject js, String key) {
		return js.optString(key, "");
	}

	public static int getJsonInt(JSONObject js, String key, int def) {
		return js.optInt(key, def);
	}

	public static boolean getJSONBoolean(JSONObject js, String key, boolean def) {
		return js.optBoolean(key, def);
	}

	public static JSONArray getJsonArray(JSONObject js, String key) {
		JSONArray array = js.optJSONArray(key);
		return array == null ? new JSONArray() : array;
	}

	public static JSONObject getJSONObject(JSONObject js, String key) {
		JSONObject object = js.optJSONObject(key);
		return object == null ? new JSONObject() : object;
	}

	/** The country of the device's locale, as "KR". */
	public static String getSystemNation(Context context) {
		return context.getResources().getConfiguration().locale.getCountry();
	}

	public static HttpParams getTimeoutHttpParams() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, HTTP_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, HTTP_TIMEOUT);
		return params;
	}

	/** True when the package is installed. */
	public static boolean isAvailableIntent(Context context, String pkg) {
		try {
			context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** This app's page on the store; "am" is the Play store, the only one it is on. */
	public static String getDownloadUrl(String store_cd) {
		return "https://play.google.com/store/apps/details?id=com.valnelin.sorumtower";
	}

	public static float convertDpToPixel(float dp, Context context) {
		return dp * context.getResources().getDisplayMetrics().densityDpi / 160f;
	}

	public static void setPaddingTop(View v, int padding_top) {
		v.setPadding(v.getPaddingLeft(), padding_top, v.getPaddingRight(), v.getPaddingBottom());
	}

	public static void setSharedPreferences(SharedPreferences prefs, String key, String value) {
		Settings.setSharedPreferences(prefs, key, value);
	}

	public static void setSharedPreferences(SharedPreferences prefs, String key, int value) {
		Settings.setSharedPreferences(prefs, key, value);
	}

	public static void setSharedPreferences(SharedPreferences prefs, String key, boolean value) {
		Settings.setSharedPreferences(prefs, key, value);
	}

	/** Settings has no long form: never_again_apps is a time. */
	public static void setSharedPreferences(SharedPreferences prefs, String key, long value) {
		prefs.edit().putLong(key, value).commit();
	}

	/** 0 where the text is no number. */
	public static int toInt(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** The daily reminder runs while the notification switch is on. */
	public static void runNotificationService(Context context) {
		Intent intent = new Intent(context, NotificationService.class);
		if (Settings.notificationEnable)
			context.startService(intent);
		else
			context.stopService(intent);
	}
}
