/*
 * Base activity for the app's screens. In onCreate it goes fullscreen, loads the error strings,
 * preferences and bitmap decode options, measures the display into the shared static sizes, and
 * creates the two handlers. Helpers scale views by _unit, show error dialogs and launch the game
 * screen. Network work runs on HttpThread, which posts form fields, stores the body in mResult and
 * sends its what code to mHandlerHttp. handleMessageHttp then restores the content view, shows the
 * network error for WHAT_ERROR and passes every other code to the overridable
 * elseHandleMessageHttp.
 */
package com.valnelin.sorumtower;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import com.valnelin.framework.impl.HandlerMessageForHttpThread;
import com.valnelin.framework.impl.HandlerMessageForWeakReference;
import com.valnelin.framework.impl.ReferenceHandlerForHttpThread;
import com.valnelin.framework.impl.ReferenceHandlerForWeakReference;
import com.valnelin.sorumtower.game.GameActivityNoAD;
import com.valnelin.sorumtower.game.GameActivityWithAD;
import com.valnelin.sorumtower.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class BaseActivity extends Activity implements HandlerMessageForHttpThread, HandlerMessageForWeakReference {
	/**
	 * Created in onCreate; HttpThread sends its result codes here, so a request thread must not be
	 * started before onCreate has run.
	 */
	public ReferenceHandlerForHttpThread mHandlerHttp;
	public ReferenceHandlerForWeakReference mHandlerWeak;
	
	public static final String TAG = "sorumtower";
		
	public static final String RSET  = "rset";
	public static final String RESULT  = "result";
	public static final int AD_TYPE_RANDOM = 0; 
	public static final int AD_TYPE_ADAM = 1;
	public static final int AD_TYPE_TAD = 2;
	
	public static final String APP_SCHEME_PICTILE = "hehekeke_parody_phototile://";
	/**
	 * Empty until onCreate fills both from string resources.
	 */
	public String ERROR_NETWORK = "";
	public String ERROR_FAIL = "";
	public String AD_TYPE = "prior";
	public String AD_DATE = "ad_date";
	public static final int FRUSTUM_WIDTH = 480;
	public static final int FRUSTUM_HEIGHT = 800;
	/**
	 * Static and shared by every activity, rewritten by each onCreate; Width is always the smaller
	 * screen side after setScreenOrientation.
	 */
	public static int Width = FRUSTUM_WIDTH;
	public static int Height = FRUSTUM_HEIGHT;
	/**
	 * Scale factor from the base background width to the screen width. It stays 1.0 unless the
	 * screen is wider, e.g. a 480 px image on a 720 px screen gives 1.5.
	 */
	public static float _unit = 1.0f;
	public static float _density = 1.0f;
	public static int BG_WIDTH = FRUSTUM_WIDTH;
	public static float IMAGE_WIDTH = 400f;
	public static float BASE_WIDTH = 480;
	public static final Random rnd = new Random();
	
	/** error message */
	public static final int WHAT_ERROR = -1;
	
	/**
	 * Used as Message.what codes for HttpThread results; subclasses switch on them in
	 * elseHandleMessageHttp.
	 */
	public static final int WHAT_APPS		 = 3;
	public static final int WHAT_CLICK_LINK  = 4;
	public static final int WHAT_APP_NOTICE = 5;
	public static final int WHAT_HIDE_LOGO = 6;
	public static final int WHAT_SEND_GCM_ID = 7;
	public static final String PTYPE  = "ptype";
	public static final String LANG_CD  = "lang_cd";	
	public static final String STORE_CD  = "store_cd";	
	public static final String TITLE  = "title";
	public static final String CONTENT  = "content";
	public static final String DUMMY_STRING  = "                                                                                                                                                 ";
	public static final String NOTICE_ID  = "notice_id";	
	public static final String LINK_BTN  = "link_button";
	public static final String LINK_URL = "link_url";
		
	/**
	 * Results of getTakeAction, where 0 means no case matched.
	 */
	protected static final int TAKE_PICTILE         = 1;
	protected static final int TAKE_ACTION_PICK     = 2; 
	protected static final int TAKE_ACTION_IMAGE_CAPTURE   = 3;
	
	/**
	 * Sent with every HttpThread request by setCommomParam.
	 */
	protected final static String ptype = "2";
	protected final static String app_id = "sorumtower"; //관리코드
	protected final static String store_cd = "am";

	/**어플 설정 정보*/
	protected SharedPreferences mConfig;
	/**입력창(에딧창) 활성화, 비활성화 메니저*/
	protected InputMethodManager mImm;
	/** 사진 이미지 옵션*/
	public BitmapFactory.Options optionJpg = new BitmapFactory.Options();
		
	/**
	 * Holds the most recently started request; handlers read mResult from whichever thread this
	 * points to when the message arrives.
	 */
	protected HttpThread mHttp;
	
	/**
	 * Built lazily on the first error and reused, so its OK button is set only once.
	 */
	private AlertDialog.Builder dlgErrorMessage;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView, which subclasses call after
		// super.onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ERROR_NETWORK = getString(R.string.error_network);
		ERROR_FAIL = getString(R.string.error_fail_transmission);
		mConfig = getSharedPreferences(TAG, MODE_PRIVATE);// 컨피그 정보로 저장
		mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Full resolution with 2 bytes per pixel (RGB_565) keeps decoded bitmaps smaller than the
		// default ARGB_8888.
		optionJpg.inSampleSize = 1;
		optionJpg.inPurgeable = true;
		optionJpg.inDither = true;
		optionJpg.inPreferredConfig=Bitmap.Config.RGB_565;
		// Must run before any sizing helper, since they all read _unit.
		setScreenOrientation();
		
		mHandlerHttp = new ReferenceHandlerForHttpThread(this);
		mHandlerWeak = new ReferenceHandlerForWeakReference(this);
	}
	
	protected void setControl(){
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void setScreenOrientation(){
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		// Display.getSize only exists from API 13, so older devices use the deprecated getters.
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB_MR2){
			Width = display.getWidth();
			Height = display.getHeight();
		}else{
			Point point = new Point();
			display.getSize(point);
			Width = point.x;
			Height = point.y;
		}
		
		if(Width > Height) {
			int temp = Width;
			Width = Height;
			Height = temp;
		}
			
		// Decoded only to read its pixel width, then recycled at once to free the memory.
		Bitmap img = BitmapFactory.decodeResource(getResources(), R.drawable.base, optionJpg);
		BG_WIDTH = img.getWidth();	
		if(BG_WIDTH > 0 && Width > BG_WIDTH) {
			_unit = (float)Width/BG_WIDTH;
		}
		img.recycle();
		_density = getResources().getDisplayMetrics().density;
	}

	/**
	 * unit값만큼 이미지의 크기를 늘려준다.
	 * @param r_id : R.idxx 값
	 */
	public void setImageViewSize(int r_id) {
		// The single-argument helpers do nothing when _unit is 1 or less, leaving the layout sizes
		// untouched.
		if(_unit > 1) {
			setImageViewSize(r_id, true, true);
		}
	}
	
	public void setBackgroundSize(int r_id) {
		if(_unit > 1) {
			setBackgroundSize(r_id, true, true);
		}
	}	
	
	public void setBackgroundSize(View vie) {
		if(_unit > 1) {
			try {
				setViewSize(vie, vie.getBackground(), true, true);
			} catch (Exception e) {
				logPrintStackTrace(e);
			}
		}
	}
	
	public void setButtonSize(int r_id) {
		if(_unit > 1) {
			setButtonSize(r_id, true, true);
		}
	}
	
	/**
	 * unit값만큼 이미지의 크기를 늘려준다.
	 * @param r_id : R.idxx 값
	 * @param resize_w : width 변경 여부
	 * @param resize_h : height 변경 여부
	 */
	public void setImageViewSize(int r_id, boolean resize_w, boolean resize_h) {
		// A missing view or a view of another type throws here; the exception is logged and the
		// view is left unchanged.
		try {
			ImageView vie = (ImageView)findViewById(r_id);
			setViewSize(vie, vie.getDrawable(), resize_w, resize_h);
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
	}
	
	/**
	 * unit값만큼 이미지의 크기를 늘려준다.
	 * @param r_id : R.idxx 값
	 * @param resize_w : width 변경 여부
	 * @param resize_h : height 변경 여부
	 */
	public void setBackgroundSize(int r_id, boolean resize_w, boolean resize_h) {
		try {
			View vie = findViewById(r_id);
			setViewSize(vie, vie.getBackground(), resize_w, resize_h);
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
	}
	
	/**
	 * unit값만큼 이미지의 크기를 늘려준다.
	 * @param r_id : R.idxx 값
	 * @param resize_w : width 변경 여부
	 * @param resize_h : height 변경 여부
	 */
	public void setButtonSize(int r_id, boolean resize_w, boolean resize_h) {
		try {
			Button vie = (Button)findViewById(r_id);
			setViewSize(vie, vie.getBackground(), resize_w, resize_h);
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
	}
	
	/**
	 * Sets the chosen layout dimensions to the drawable's intrinsic size times _unit, truncated: a
	 * 100x40 drawable at _unit 1.5 becomes 150x60. A null view or drawable is skipped.
	 */
	public void setViewSize(View vie, Drawable img, boolean resize_w, boolean resize_h) throws Exception {
		if(_unit > 1 && vie != null && img != null) {
			ViewGroup.LayoutParams params = vie.getLayoutParams();
			if(resize_w) params.width = (int)(img.getIntrinsicWidth() * _unit);
			if(resize_h) params.height = (int)(img.getIntrinsicHeight() * _unit);
			vie.setLayoutParams(params);
		}
	}	
	
	/**
	 * padding_top is taken in dp, scaled by _unit, converted to pixels and rounded by adding 0.5
	 * before truncation; with _unit of 1 or less the padding is not touched.
	 */
	public void setPaddingTop(int r_id, int padding_top) {
		View v = findViewById(r_id);
		if(_unit > 1) {
			CommonUtil.setPaddingTop(v, (int)(CommonUtil.convertDpToPixel((padding_top * _unit), this) + 0.5f));
		}
	}
	
	protected void setSharedPreferences(SharedPreferences sharedPreferences, String key, String value) {
		CommonUtil.setSharedPreferences(sharedPreferences, key, value);
	}
	
	
	protected void setSharedPreferences(SharedPreferences sharedPreferences, String key, int value) {
		CommonUtil.setSharedPreferences(sharedPreferences, key, value);
	}
	
	protected void setSharedPreferences(SharedPreferences sharedPreferences, String key, boolean value) {
		CommonUtil.setSharedPreferences(sharedPreferences, key, value);
	}
	
	protected void setSharedPreferences(SharedPreferences sharedPreferences, String key, long value) {
		CommonUtil.setSharedPreferences(sharedPreferences, key, value);
	}	
	
	/**
	 * 에러 타이틀과 메세지를 출력한다.
	 */
	protected void showErrorMessage(String message) {
		showErrorMessage(getString(R.string.error_title), message);
	}
	
	/**
	 * 에러 타이틀과 메세지를 출력한다.
	 */
	protected void showErrorMessage(String title, String message) {
		try {
			if (dlgErrorMessage == null) {
				// A null listener on the positive button means pressing it just dismisses the
				// dialog.
				dlgErrorMessage = new AlertDialog.Builder(this).setPositiveButton(getString(R.string.error_button), null);
			}
			dlgErrorMessage.setTitle(title).setMessage(message).show();
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
	}
	
	/**
	 * INVISIBLE hides the view but keeps its layout space, unlike GONE.
	 */
	public static int booleanToIntVisible (boolean bShow) {
		return bShow ? View.VISIBLE : View.INVISIBLE;
	}
		
	protected void logPrintStackTrace (Exception e) {
		CommonUtil.logPrintStackTrace(e);
	}
	
	/**
	 * Empty hook that subclasses override to handle result codes other than WHAT_ERROR.
	 */
	protected void elseHandleMessageHttp(Message msg) {
		
	}
	
	protected void elseHandleMessageHttp (String result, JSONObject jo) {
		
	}
	
	/**
	 * Empty here; subclasses toggle between a progress view (false) and their content (true).
	 */
	protected void showActivityIndicatorView (boolean bShow) {
		
	}
	
	/**
	 * Sets the height so the bitmap keeps its aspect ratio at the view's current width, e.g. width
	 * 300 with a 200x100 bitmap gives 150. Multiplying before dividing keeps integer precision.
	 * With a null bitmap, the height becomes 3/4 of the width if is_null is set, else 0; a zero
	 * width leaves the height unchanged.
	 */
	protected void setImageViewSize (ImageView img, Bitmap bit, boolean is_null) {
		ViewGroup.LayoutParams params = img.getLayoutParams();
		if (bit != null) {
			if (img.getWidth() > 0 && bit.getWidth() > 0) {
				params.height = bit.getHeight() * img.getWidth() / bit.getWidth();
			}
		} else {
			params.height = (int)(img.getWidth() *  (is_null ? 0.75f : 0f));
		}
		img.setLayoutParams(params);
	}
	
	@Override
	public void handleMessageHttp(Message msg) {
		// Called for every result, errors included, so the loading state always ends before any
		// handling.
		showActivityIndicatorView(true);
		switch (msg.what) {
		case WHAT_ERROR:	showErrorMessage(ERROR_NETWORK);		break;
		default:
			elseHandleMessageHttp(msg);
			break;
		}
	}	
	
	protected void elseHandleMessageWeak(Message msg) {
		
	}
	
	@Override
	public void handleMessageWeak(Message msg) {
		elseHandleMessageWeak(msg);
	}	
	
	// 스레드 정책을 정의한다.
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void setThreadPolicy() {
		// SDK_INT above 8 means API 9 or later, where StrictMode exists; permitAll lets the
		// calling thread do network and disk work without policy violations.
		if (android.os.Build.VERSION.SDK_INT > 8)
		{
		  StrictMode.ThreadPolicy policy =
		    new StrictMode.ThreadPolicy.Builder().permitAll().build();
		  StrictMode.setThreadPolicy(policy);
		} 
	}
	
	/**
	 * Checks in order: gallery pick, camera capture, then a data URI with the app scheme prefix.
	 * Returns 0 when none of these match.
	 */
	public int getTakeAction(Intent intent) {
		int take_action = 0;
		if (Intent.ACTION_PICK.equals(intent.getAction())) { //앨범에서 이미지를 선가한 경우 
			take_action = TAKE_ACTION_PICK; 				
		} else { 
			if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) { //카메라로부터 이미지를 넘겨 받은 경우
				take_action = TAKE_ACTION_IMAGE_CAPTURE;
			} else {
				// Intents without data are guarded here, so they yield 0.
				Uri tData = intent.getData();
				if (tData != null && tData.toString().startsWith(APP_SCHEME_PICTILE)) { //웹브라우저에서 이미지를 넘겨 받은 경우
					take_action = TAKE_PICTILE;
				}
			}
		}	
		
		return take_action;
	}
	
	protected void runNotificationService(){
		CommonUtil.runNotificationService(this);
	}
	
	protected void showGame(int stage){
		// Shorthand that always uses the stage game type.
		showGame(GAME_TYPE_STAGE, stage);
	}

	protected void showGame(int game_type, int stage){
		CommonUtil.logMessage("showGame::stage : " + stage);
		Intent intent = null;
		// Settings.adEnable chooses between the game screen with ads and the one without; both
		// receive the same two extras.
		if(Settings.adEnable){
			intent = new Intent(this, GameActivityWithAD.class);  
		}else{
			intent = new Intent(this, GameActivityNoAD.class); 
		}
		intent.putExtra(GAME_TYPE, game_type);
		intent.putExtra(GAME_STAGE, stage);		                
		startActivity(intent);
	}	
		
	/** Post 방식으로 데이터를 전달하는 프로세스 처리*/	
	class HttpThread extends Thread{
		/**
		 * Written on the worker thread before the message is sent and read on the handler's thread
		 * afterwards; it stays null when the request failed.
		 */
		String mResult;
		String mAddr;
		List<NameValuePair> mPostParams;
		int mWhat;
		
		public HttpThread(String addr, int what) {
			mAddr = addr;
			mPostParams = new ArrayList<NameValuePair>();
			mWhat = what;
			setCommomParam();
		}
		/**
		 * The given list is used as is, so the caller's list gets the three common fields
		 * appended.
		 */
		public HttpThread(String addr, List<NameValuePair> postParams, int what) {
			mAddr = addr;
			mPostParams = postParams;
			mWhat = what;
			setCommomParam();
		}	
		
		/**
		 * Settings.lang_cd is read when the thread is constructed, not when it runs.
		 */
		private void setCommomParam(){ //서버에서 공통된 파라미터 처리를 위해서 기본 파라미터를 추가한다.
			if(mPostParams != null){
			    mPostParams.add(new BasicNameValuePair(PTYPE, ptype));
			    mPostParams.add(new BasicNameValuePair(LANG_CD, Settings.lang_cd));
			    mPostParams.add(new BasicNameValuePair(STORE_CD, store_cd));			    
			}
		}

		/**
		 * Any failure, including a timeout from the client's params or an unreadable body, sends
		 * WHAT_ERROR instead of mWhat.
		 */
		public void run() {
	    	try{

				HttpClient client = new DefaultHttpClient(CommonUtil.getTimeoutHttpParams());
				final HttpPost request = new HttpPost(mAddr);
				UrlEncodedFormEntity p_entity = new UrlEncodedFormEntity(mPostParams);
		        request.setEntity(p_entity);
		        final HttpResponse response = client.execute(request);
		    	// mResult is set before the message is sent, so the handler always sees the body
		    	// for a success code.
		    	mResult =  EntityUtils.toString(response.getEntity());	
				mHandlerHttp.sendEmptyMessage(mWhat);
	        } catch (Exception e) {
	        	logPrintStackTrace(e);
	        	mHandlerHttp.sendEmptyMessage(WHAT_ERROR);	        	
	        }
		}
		
	}
	
    public static final String NEVER_AGAIN_APPS  = "never_again_apps";	
		
	/**
	 * Intent extra keys for showGame; GAME_TYPE takes one of the three GAME_TYPE_ values below.
	 */
	public static final String GAME_TYPE = "game_type";
	public static final String GAME_STAGE = "game_stage";
	public static final int GAME_TYPE_INTRO = 0;
	public static final int GAME_TYPE_STAGE = 1;
	public static final int GAME_TYPE_EPISODE = 2;	
}
