/*
 * Runs the title screen: it wires the menu and share buttons to one click handler, shows share
 * buttons by language, and hides the loading layout either at once or through a delayed handler
 * message, after which it may start the intro game. When no GCM registration id is stored, or the
 * stored one belongs to another versionCode, it registers on a background thread, saves the id
 * with that versionCode and posts it to a backend through HttpThread. Back presses first try a
 * Cauly close ad; otherwise appFinish picks a plain exit dialog or one listing recommended apps,
 * based on a stored never_again_apps time.
 */
package com.valnelin.sorumtower;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyCloseAd;
import com.fsn.cauly.CaulyCloseAdListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.kakao.AppActionBuilder;
import com.kakao.AppActionInfoBuilder;
import com.kakao.KakaoLink;
import com.kakao.KakaoTalkLinkMessageBuilder;
import com.kakao.api.StoryLink;
import com.valnelin.sorumtower.game.AdmsActivity;
import com.valnelin.sorumtower.game.GameActivityNoAD;
import com.valnelin.sorumtower.model.AppsDTO;
import com.valnelin.sorumtower.model.base.LogDatabase;
import com.valnelin.sorumtower.model.base.LogModel;
import com.valnelin.sorumtower.util.CommonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MainActivity extends BaseAppsActivity {
	public static final String APP_VERSION = "1.0";

	/** 안드로이드 GCM 대쉬보드에서 발급받은 프로젝트 번호 */
	private static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
	// 정보가 저장된 SharedPreferences를 위한 키값들
	public static final String PROPERTY_REG_ID = "registration_id";
	/**
	 * Saved beside the registration id so getRegistrationId can reject an id written under a
	 * different versionCode.
	 */
	private static final String PROPERTY_APP_VERSION = "appVersion";
	// 1주(7일*24시간*60분*60초*1000밀리초)
	private static final long WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L;
	// Google Play Services 연결 실패 시 사용될 구분 값
	private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	private static final String ENCODING = "UTF-8";
	// 앱에서 디스플레이될 앱 아이콘
	private static final String APP_IMAGE_URL = "http://img.studio.example/img/app/icon.png";
	private static final String APP_PACKAGE_ID = "com.valnelin.sorumtower";

	// 광고 - Cauly
	private CaulyCloseAd mCloseAd;

	/**
	 * Loading overlay covering the menu until hideLogo sets it to GONE.
	 */
	private RelativeLayout lay_loading;
	private ImageButton btnStart;
	private ImageButton btnContinue;
	private ImageButton btnInfo;
	private ImageButton btnSend_facebook;
	private ImageButton btnSend_youtube;
	private ImageButton btnSend_tumbler;
	private ImageButton btnSend_line;
	private ImageButton btnSend_twitter;
	private ImageButton btnSend_katalk;

	private ImageButton btnApps;
	private LinearLayout layApps;
	/**
	 * Read only when the list exit dialog's finish button is pressed, to decide whether to
	 * suppress that dialog for a week.
	 */
	private CheckBox chkWeekApps;

	/**
	 * Built lazily on the first simple exit and reused, so each later exit only calls show().
	 */
	private AlertDialog.Builder dlgSimpleFinish;
	/**
	 * Created once in appListFinish together with its grid and checkbox; later exits reuse the
	 * same dialog and grid.
	 */
	private AlertDialog dlgAppListFinish;

	private KakaoLink kakaoLink;
	private KakaoTalkLinkMessageBuilder kakaoTalkLinkMessageBuilder;

	/**
	 * Shared by all buttons set up in onCreate; screen-opening cases set intent and break, while
	 * every other case calls a MainActivity method and returns.
	 */
	View.OnClickListener mClickButton = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = null;
			switch (v.getId()) {
			// 각 버튼 반응 이벤트
			case R.id.btn_start:
				showGame(Settings.curr_stage);
				return;
			case R.id.btn_continue:
				intent = new Intent(MainActivity.this, ContinueActivity.class);
				break;
			case R.id.btn_info:
				intent = new Intent(MainActivity.this, InfoActivity.class);
				break;
			case R.id.btn_apps:
				intent = new Intent(MainActivity.this, AppsActivity.class);
				break;
			case R.id.btn_send_katalk:
				sendKakaotalk();
				return;
			case R.id.btn_send_line:
				sendLine();
				return;
			case R.id.btn_send_facebook:
			case R.id.btn_facebook:
				showFacebook();
				return;
			case R.id.btn_send_twitter:
			case R.id.btn_twitter:
				sendTwitter();
				return;
			case R.id.btn_send_youtube:
				showYoutube();
				return;
			case R.id.btn_send_tumbler:
				showTumbler();
				return;
			case R.id.btn_write_review:
				showDownloadMarket();
				return;
			case R.id.btn_kakaostory:
				sendKakaostory();
				return;
			default:
				return;
			}
			// Reached only from the Intent cases, so intent is non-null; a failed launch becomes
			// the error_screen message.
			try {
				startActivity(intent);
			} catch (Exception e) {
				showErrorMessage(getString(R.string.error_screen));
			}
		}
	};

	/**
	 * Finds the buttons, attaches the shared listener, loads Settings and sizes the views. It then
	 * sets share visibility by language and registers for GCM. Finally it prepares the close ad
	 * used by onBackPressed.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		btnStart = (ImageButton) findViewById(R.id.btn_start);
		btnContinue = (ImageButton) findViewById(R.id.btn_continue);
		btnInfo = (ImageButton) findViewById(R.id.btn_info);
		btnApps = (ImageButton) findViewById(R.id.btn_apps);
		btnSend_katalk = (ImageButton) findViewById(R.id.btn_send_katalk);
		btnSend_line = (ImageButton) findViewById(R.id.btn_send_line);
		btnSend_facebook = (ImageButton) findViewById(R.id.btn_send_facebook);
		btnSend_twitter = (ImageButton) findViewById(R.id.btn_send_twitter);
		btnSend_youtube = (ImageButton) findViewById(R.id.btn_send_youtube);
		btnSend_tumbler = (ImageButton) findViewById(R.id.btn_send_tumbler);

		lay_loading = (RelativeLayout) findViewById(R.id.lay_loading);

		// All ten buttons share mClickButton, which tells them apart by view id.
		btnStart.setOnClickListener(mClickButton);
		btnContinue.setOnClickListener(mClickButton);
		btnInfo.setOnClickListener(mClickButton);
		btnApps.setOnClickListener(mClickButton);
		btnSend_katalk.setOnClickListener(mClickButton);
		btnSend_line.setOnClickListener(mClickButton);
		btnSend_facebook.setOnClickListener(mClickButton);
		btnSend_twitter.setOnClickListener(mClickButton);
		btnSend_youtube.setOnClickListener(mClickButton);
		btnSend_tumbler.setOnClickListener(mClickButton);

		setThreadPolicy();

		LogModel.setDatabase(new LogDatabase(this));
		Settings.load(this);

		setImageViewSize(R.id.img_top_banner);
		setImageViewSize(R.id.img_logo);
		setBackgroundSize(R.id.btn_start);
		setBackgroundSize(R.id.btn_continue);
		setBackgroundSize(R.id.btn_info);
		setBackgroundSize(R.id.btn_apps);
		setImageViewSize(R.id.img_copyright);
		setBackgroundSize(R.id.btn_send_katalk);
		setBackgroundSize(R.id.btn_send_line);
		setBackgroundSize(R.id.btn_send_facebook);
		setBackgroundSize(R.id.btn_send_twitter);
		setBackgroundSize(R.id.btn_send_youtube);
		setBackgroundSize(R.id.btn_send_tumbler);

		// 한국은 카카오톡과 라인, 일본은 라인 지원
		if (Settings.isKorean()) {
			btnSend_katalk.setVisibility(View.VISIBLE);
			btnSend_line.setVisibility(View.VISIBLE);
			btnSend_tumbler.setVisibility(View.GONE);
		} else if (Settings.isJapanese()) {
			btnSend_katalk.setVisibility(View.GONE);
			btnSend_line.setVisibility(View.VISIBLE);
			btnSend_tumbler.setVisibility(View.VISIBLE);
		} else {
			// Outside Korean and Japanese locales only the Tumblr share button of these three
			// stays visible.
			btnSend_katalk.setVisibility(View.GONE);
			btnSend_line.setVisibility(View.GONE);
			btnSend_tumbler.setVisibility(View.VISIBLE);
		}

		runNotificationService();

		// 스토어 코드에 따라 공유 버튼과 로고 처리
		if ("sk".equals("am")) {
			btnSend_facebook.setVisibility(View.GONE);
			btnSend_tumbler.setVisibility(View.GONE);
			// WHAT_HIDE_LOGO reaches elseHandleMessageWeak() and hides the logo after 4000 ms.
			mHandlerWeak.sendEmptyMessageDelayed(WHAT_HIDE_LOGO, 4000);
		} else if ("nv".equals("am")) {
			mHandlerWeak.sendEmptyMessageDelayed(WHAT_HIDE_LOGO, 4000);
		} else if ("ss".equals("am")
				|| "kt".equals("am")) {
			btnSend_facebook.setVisibility(View.GONE);
			btnSend_tumbler.setVisibility(View.GONE);
			hideLogo();
		} else {
			hideLogo();
		}

		// gcm 등록
		if (!"az".equals("am")) {
			registerGcm();
		}

		// Must run before onBackPressed, which calls mCloseAd.isModuleLoaded() without a null
		// check.
		initCaulyCloseAd();

		CommonUtil.logMessage("MainActivity::onCreate:"
				+ mConfig.getString("gcm_id", ""));

		AdmsActivity.initUnityAds(this);
	}

	/**
	 * Rechecks Play Services on each resume, which may show the resolution dialog again, and
	 * resumes the close ad.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		checkPlayServices();
		onResumeCaulyCloseAd();
	}

	/**
	 * When the Cauly close ad has loaded, exiting is left to its listener; otherwise the app's own
	 * exit dialog is shown.
	 */
	@Override
	public void onBackPressed() {

		if (mCloseAd.isModuleLoaded()) {
			CommonUtil.logMessage("onBackPressed::mCloseAd.show(this)");

			mCloseAd.show(this);
		} else {
			CommonUtil.logMessage("onBackPressed::appFinish()");

			appFinish();
		}
	}

	/**
	 * Configures the close ad with cancel and finish button texts and the finish-dialog title. Its
	 * listener ends the activity on the right button and falls back to appFinish when loading
	 * fails.
	 */
	private void initCaulyCloseAd() {

		CaulyAdInfo closeAdInfo = new CaulyAdInfoBuilder("YOUR_CAULY_APP_CODE").build();
		mCloseAd = new CaulyCloseAd();
		mCloseAd.setButtonText(getString(R.string.button_cancel),
				getString(R.string.button_finish));
		mCloseAd.setDescriptionText(getString(R.string.title_dialog_finish));
		mCloseAd.setAdInfo(closeAdInfo);

		mCloseAd.setCloseAdListener(new CaulyCloseAdListener() {
			@Override
			public void onReceiveCloseAd(CaulyCloseAd closeAd, boolean isChargeableAd) {
				CommonUtil.logMessage("CaulyCloseAdListener::onReceiveCloseAd() : " + closeAd.toString() + " : " + isChargeableAd);
			}

			@Override
			public void onShowedCloseAd(CaulyCloseAd closeAd, boolean isChargeableAd) {
				CommonUtil.logMessage("CaulyCloseAdListener::onShowedCloseAd() : " + closeAd.toString() + " : " + isChargeableAd);
			}

			// On a load failure the ad is cancelled and the app's own exit dialog is shown
			// instead, so the back press still leads somewhere.
			@Override
			public void onFailedToReceiveCloseAd(CaulyCloseAd closeAd, int errorCode, String errorMsg) {
				CommonUtil.logMessage("CaulyCloseAdListener::onFailedToReceiveCloseAd() : " + closeAd.toString() + " : " + errorCode
						+ " : " + errorMsg);

				mCloseAd.cancel();

				appFinish();
			}

			@Override
			public void onLeftClicked(CaulyCloseAd closeAd) {
				CommonUtil.logMessage("CaulyCloseAdListener::onLeftClicked() : " + closeAd.toString());
			}

			// The right button, labelled with the finish text, closes the activity through the
			// default back behaviour, bypassing this class's override.
			@Override
			public void onRightClicked(CaulyCloseAd closeAd) {
				CommonUtil.logMessage("CaulyCloseAdListener::onRightClicked() : " + closeAd.toString());

				MainActivity.super.onBackPressed();
			}

			@Override
			public void onLeaveCloseAd(CaulyCloseAd closeAd) {
				CommonUtil.logMessage("CaulyCloseAdListener::onLeaveCloseAd() : " + closeAd.toString());
			}
		});
	}

	/**
	 * Guards against onResume running when no close ad was created.
	 */
	private void onResumeCaulyCloseAd() {
		if (mCloseAd != null) {
			mCloseAd.resume(this);
		}
	}

	/**
	 * Shared with the AsyncTask in registerInBackground: context is set by registerGcm, and regid
	 * is overwritten by the background thread once registration succeeds.
	 */
	GoogleCloudMessaging gcm;
	Context context;
	String regid;

	/**
	 * 구글에 등록할 app registration ID 가져오기
	 */
	public void registerGcm() {
		// jar 파일이 제대로 있는지 및 버전 확인을 한다.
		context = getApplicationContext();

		// Registration only starts when Play Services are usable and getRegistrationId returned an
		// empty string, meaning no id is stored or it is stale.
		if (checkPlayServices()) {
			gcm = GoogleCloudMessaging.getInstance(this);
			regid = getRegistrationId(context);

			if (regid.isEmpty()) {
				registerInBackground();
			}
		} else {
			CommonUtil.logMessage("No valid Google Play Services APK found.");
		}
	}

	/**
	 * 디바이스에 구글 플레이 서비스 APK 가 있는지 확인하고 유효한 APK 가 APK 가 있는지 확인한다.
	 */
	private boolean checkPlayServices() {
		// Returns false for any result other than SUCCESS. Recoverable errors show Google's
		// resolution dialog with request code 9000; other errors are only logged.
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				CommonUtil.logMessage("This device is not supported.");
			}
			return false;
		}
		return true;
	}

	/**
	 * 등록 id 가 담긴 SharedPreferences 가져오기 <br>
	 * 앱의 버전이 바뀌거나 registration ID 가 만료되지 않았는 지 확인한다.
	 */
	private String getRegistrationId(Context context) {
		// Reads from the preferences file returned by getGcmPreferences, which is separate from
		// mConfig.
		final SharedPreferences prefs = getGcmPreferences(context);
		String registrationId = prefs.getString(PROPERTY_REG_ID, "");
		if (registrationId.isEmpty()) {
			CommonUtil.logMessage("Registration not found.");
			return "";
		}
		// 받은 ID 가 최신버전의 것인지 확인
		int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION,
				Integer.MIN_VALUE);
		// An id saved with no version reads back as Integer.MIN_VALUE, so it never matches a
		// positive versionCode and is treated as stale.
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) {
			CommonUtil.logMessage("App version changed.");
			return "";
		}
		return registrationId;
	}

	/**
	 * 애플리케이션 버전 가져오기
	 */
	private static int getAppVersion(Context context) {
		// Reads this package's own versionCode. A missing package is turned into an unchecked
		// RuntimeException rather than a default value.
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * GCM 서비스에 등록할 정보를 담을 SharedPreferences를 가져온다
	 * 
	 * @param context
	 *            application's context.
	 */
	private SharedPreferences getGcmPreferences(Context context) {
		// The preference file name is the class's simple name, MainActivity, opened in private
		// mode.
		return getSharedPreferences(MainActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
	}

	/**
	 * Saves the id and the current versionCode together. commit() writes synchronously, which
	 * suits its call from the background thread.
	 */
	private void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getGcmPreferences(context);
		int appVersion = getAppVersion(context);
		CommonUtil.logMessage("Saving regId on app version " + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PROPERTY_REG_ID, regId);
		editor.putInt(PROPERTY_APP_VERSION, appVersion);
		editor.commit();
	}

	/**
	 * GCM 서비스에 등록하기
	 */
	private void registerInBackground() {
		// gcm.register blocks on the network, so registration, the backend post and the local save
		// run in doInBackground off the UI thread.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging.getInstance(context);
					}
					// The backend post and local save run only after register returns; if it
					// throws, nothing is stored and the next registerGcm call tries again.
					regid = gcm.register(GCM_SENDER_ID);
					msg = "Device registered, registration ID=" + regid;

					// 등록 ID 를 다른 모든 앱에서 사용하기 위해 서버로 전송(백앤드서버).
					sendRegistrationIdToBackend(regid);

					// SharedPreferences에 레지스트레이션 ID를 저장
					storeRegistrationId(context, regid);
				} catch (Exception ex) {
					// Any failure is folded into the returned message, and onPostExecute ignores
					// that message.
					msg = "Error :" + ex.getMessage();
				}
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
			}
		}.execute(null, null, null);
	}

	/**
	 * 등록 된 id를 서버쪽으로 전송하는 기능.
	 */
	private void sendRegistrationIdToBackend(String reg_id) {
		// Copies the id into mConfig under gcm_id, which onCreate later logs. It then posts the
		// encrypted id, the language code and store code am to the backend.
		CommonUtil.logMessage("GCMIntentService::onRegistered:" + reg_id);

		CommonUtil.setSharedPreferences(mConfig, "gcm_id", reg_id);

		List<NameValuePair> postParams = new ArrayList<NameValuePair>();

		postParams.add(new BasicNameValuePair("gcm_id", CommonUtil
				.getEncryptString(reg_id, false)));
		postParams
				.add(new BasicNameValuePair("lang_cd", getString(R.string.lang_cd)));
		postParams.add(new BasicNameValuePair("store_cd", "am"));

		// The HttpThread is tagged with WHAT_SEND_GCM_ID so its reply can be told apart from other
		// requests.
		mHttp = new HttpThread("http://api.studio.example/app/set_canonical_registration_Id", postParams,
				WHAT_SEND_GCM_ID);
		mHttp.start();
	}

	/**
	 * never_again_apps defaults to 0, so the list dialog shows until the checkbox stores a future
	 * time. For example, ticking it at time T stores T + 604800000 ms, and every exit before then
	 * uses the simple dialog.
	 */
	private void appFinish() {
		long never_again_millis = mConfig.getLong("never_again_apps", 0);
		long now_millis = Calendar.getInstance().getTimeInMillis();

		if (never_again_millis > now_millis) {
			appSimpleFinish();
		} else {
			appListFinish();
		}
	}

	/**
	 * Finish closes through the default back behaviour; cancel has no listener and only dismisses
	 * the dialog.
	 */
	private void appSimpleFinish() {
		if (dlgSimpleFinish == null) {
			dlgSimpleFinish = new AlertDialog.Builder(this)
					.setTitle(getString(R.string.title_dialog_finish))
					.setNegativeButton(getString(R.string.button_finish),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									MainActivity.super.onBackPressed();
								}
							}).setPositiveButton(getString(R.string.button_cancel), null);
		}
		dlgSimpleFinish.show();
	}

	/**
	 * Inflates the dialog layout, fills the grid and starts the recommended-apps request, all only
	 * on the first call.
	 */
	private void appListFinish() {
		if (dlgAppListFinish == null) {
			layApps = (LinearLayout) View.inflate(this, R.layout.dialog_apps,
					null);
			grdApps = (GridView) layApps.findViewById(R.id.grd_apps);
			chkWeekApps = (CheckBox) layApps.findViewById(R.id.chk_week);
			grdApps.setOnItemClickListener(mItemClickListener);

			// 그리드 뷰에 출력할 데이터와 어댑터 준비
			for (int i = 0; i < 6; i++) {
				// Six entries with empty strings give the grid six cells before
				// httpRecommendedApps runs with store code am and the current language.
				AppsDTO dto = new AppsDTO();
				dto.setApp_id("");
				dto.setApp_icon("");
				dto.setTitle("");
				dto.setContent("");
				dto.setStore_link("");
				dto.setDp_order("");
				arrApps.add(dto);
			}
			adtApps = new AppsListAdapter(this, R.layout.item_apps, arrApps);

			grdApps.setAdapter(adtApps);
			httpRecommendedApps("am", Settings.lang_cd);

			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setTitle(getString(R.string.title_dialog_finish))
					.setView(layApps)
					.setNegativeButton(getString(R.string.button_finish),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The checkbox is read only on finish, so cancelling the
									// dialog never sets the one-week suppression.
									if (chkWeekApps.isChecked()) {
										setSharedPreferences(
												mConfig,
												"never_again_apps",
												Calendar.getInstance()
														.getTimeInMillis()
														+ WEEK_MILLIS);
									}
									MainActivity.super.onBackPressed();
								}
							}).setPositiveButton(getString(R.string.button_cancel), null);
			dlgAppListFinish = builder.create();
		}
		dlgAppListFinish.show();
	}

	/**
	 * Opens the store page for code am; a failure to parse or launch shows error_screen.
	 */
	void showDownloadMarket() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommonUtil.getDownloadUrl("am")));
			startActivity(intent);
		} catch (Exception e) {
			showErrorMessage(getString(R.string.error_screen));
		}
	}

	final void showFacebook() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/examplegame"));
			startActivity(intent);
		} catch (Exception e) {
			showErrorMessage(getString(R.string.error_screen));
		}
	}

	final void showTumbler() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://examplestudio.tumblr.com/"));
			startActivity(intent);
		} catch (Exception e) {
			showErrorMessage(getString(R.string.error_screen));
		}
	}

	/**
	 * Korean users get a different video id. The vnd.youtube: intent is started only if
	 * queryIntentActivities finds a handler; otherwise a not-installed message is shown.
	 */
	final void showYoutube() {
		String youtube_id = "Kegd21Ngvus";
		if (Settings.isKorean()) {
			youtube_id = "ZHwT3uZewbg";
		}

		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + youtube_id));
			List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			if (list.size() > 0) {
				// 유튜브앱이 설치되어 있을 때
				startActivity(intent);
			} else {
				// 유튜브앱이 설치된 기기가 아닌 경우
				showErrorMessage(getString(R.string.error_not_installed_youtube));
			}
		} catch (Exception e) {
			showErrorMessage(getString(R.string.error_screen));
		}
	}

	/**
	 * The post is "[app name]", a blank line, the send_contents text, a blank line and the
	 * download URL. Any exception from posting shows the KakaoStory failure message.
	 */
	void sendKakaostory() {

		String send_cont = "["
				+ getString(R.string.app_name)
				+ "] \n\n"
				+ getString(R.string.send_contents)
				+ "\n\n"
				+ CommonUtil
						.getDownloadUrl("am");

		try {
			sendStoryPostingLink(send_cont, APP_IMAGE_URL);
		} catch (Exception e) {
			showErrorMessage(getString(R.string.error_fail_kakaostory));
		}
	}

	/**
	 * KakaoStory Posting with
	 * KakaoLink()
	 * 
	 * @param String
	 *            post - 보내고자 하는 메세지
	 * @param String
	 *            imageurl - 이미지 URL주소
	 * 
	 * @throws Exception
	 * 
	 */
	protected void sendStoryPostingLink(String post, String imageurl)
			throws Exception {
		// Builds the link preview map with title, description, a one-element image URL array and
		// type article.
		Map<String, Object> urlInfoAndroid = new Hashtable<String, Object>(1);
		urlInfoAndroid.put("title", getString(R.string.app_name));
		urlInfoAndroid.put("desc", getString(R.string.app_description));
		urlInfoAndroid.put("imageurl", new String[] { imageurl });
		urlInfoAndroid.put("type", "article");

		StoryLink storyLink = StoryLink.getLink(getApplicationContext());

		// check if KakaoStory is available or not.
		if (!storyLink.isAvailableIntent()) {
			showErrorMessage(getString(R.string.error_not_installed_kakaostory));
		} else {
			// Passes this package's name and versionName, the developer string and UTF-8 as the
			// encoding together with the preview map.
			storyLink.openKakaoLink(this, post, getPackageName(),
					getPackageManager().getPackageInfo(getPackageName(), 0).versionName,
					getString(R.string.app_development), ENCODING,
					urlInfoAndroid);
		}
	}
	
	/**
	 * Returns 0 when the target package is not available, -1 when it is but launching the share
	 * intent throws, and 1 on success.
	 */
	private int sendIntent(String pkg, String extra_name, String message) {
		int result = 0;
		
		if (CommonUtil.isAvailableIntent(this, pkg)) {
			result = -1;
			try {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(extra_name, message);
				intent.setPackage(pkg);
				startActivity(intent);
				result = 1;
			} catch (Exception e) {}
		}
		
		return result;
	}

	/**
	 * Shares the same text layout as KakaoStory. Result 0 shows the not-installed message, -1 the
	 * send-failure message, and 1 shows nothing.
	 */
	final void sendLine() {

		String message = "[" + getString(R.string.app_name) + "] \n\n"
				+ getString(R.string.send_contents) + "\n\n"
				+ CommonUtil.getDownloadUrl("am");

		switch (sendIntent("jp.naver.line.android", Intent.EXTRA_TEXT, message)) {
		case -1:
			showErrorMessage(getString(R.string.error_fail_line_send));
			break;
		case 0:
			showErrorMessage(getString(R.string.error_not_installed_line));
			break;
		}
	}

	final void sendTwitter() {
		String link_text = CommonUtil.getDownloadUrl("am");
		// Reserves 3 characters for "..." and 3 for the " \n\n" separator, plus 1 spare. For a
		// 40-character link, maxLength is 93. A 120-character message is cut to 93 plus "...", and
		// adding the separator and link gives 139 characters.
		int maxLength = 140 - link_text.length() - 7;

		String message = "[" + getString(R.string.app_name) + "] \n\n"
				+ getString(R.string.send_contents);
		if (message.length() > maxLength) {
			message = message.substring(0, maxLength) + "...";
		}
		message = message + " \n\n" + link_text;

		switch (sendIntent("com.twitter.android", Intent.EXTRA_TEXT, message)) {
		case -1:
			showErrorMessage(getString(R.string.error_fail_twitter_send));
			break;
		case 0:
			showErrorMessage(getString(R.string.error_not_installed_twitter));
			break;
		}
	}

	/**
	 * A failure here is only logged, leaving kakaoLink and the builder as they were.
	 */
	private void initKakaoLink() {
		try {
			kakaoLink = KakaoLink.getKakaoLink(getApplicationContext());
			kakaoTalkLinkMessageBuilder = kakaoLink
					.createKakaoTalkLinkMessageBuilder();
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
	}

	/**
	 * KAKAOTALK Posting with
	 * KakaoLink()
	 * 
	 */
	protected void sendKakaotalk() {
		// Any exception, including one caused by a failed initKakaoLink, is logged and nothing is
		// shown to the user.
		try {
			String message = getString(R.string.send_contents);
			String execute_param = "sorumtower://main";

			// Called on every send, so a message builder is requested anew each time.
			initKakaoLink();

			kakaoTalkLinkMessageBuilder.addText(message);
			kakaoTalkLinkMessageBuilder.addAppButton(getString(R.string.kakaolink_appbutton),
					new AppActionBuilder()
							.addActionInfo(
									AppActionInfoBuilder
											.createAndroidActionInfoBuilder()
											.setExecuteParam(execute_param)
											.setMarketParam(
													"referrer=kakaotalklink")
											.build())
							.addActionInfo(
									AppActionInfoBuilder
											.createiOSActionInfoBuilder(
													AppActionBuilder.DEVICE_TYPE.PHONE)
											.setExecuteParam(execute_param)
											.build()).build());

			kakaoLink.sendMessage(kakaoTalkLinkMessageBuilder.build(), this);
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
	}

	/**
	 * Called from onCreate or from the delayed WHAT_HIDE_LOGO message, depending on the store
	 * branch.
	 */
	private void hideLogo() {
		lay_loading.setVisibility(View.GONE);
		// Unless the intro is skipped, GameActivityNoAD starts with GAME_TYPE_EPISODE.
		if (!Settings.skipIntro) {
			Intent intent = new Intent(MainActivity.this, GameActivityNoAD.class);
			intent.putExtra(GAME_TYPE, GAME_TYPE_EPISODE);
			startActivity(intent);
		}
	}

	/**
	 * The superclass handles the message first; only WHAT_HIDE_LOGO is acted on here, and other
	 * codes are left to it.
	 */
	@Override
	protected void elseHandleMessageWeak(Message msg) {
		super.elseHandleMessageWeak(msg);

		switch (msg.what) {
		// 로고 숨기기
		case WHAT_HIDE_LOGO:
			hideLogo();
			break;
		}
	}
}
