/*
 * Loads the recommended-apps list shown in a grid. httpRecommendedApps switches to the loading
 * state and starts a request thread. That thread first fetches at most one ad entry by GET into
 * arrAppLift, then posts the list request. When WHAT_APPS is handled, arrApps is rebuilt as the ad
 * entry followed by the server records and bound to a new adapter on grdApps. Tapping an item
 * reports the click to the server and opens its store link.
 */
package com.valnelin.sorumtower;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.valnelin.sorumtower.common.CommonResources;
import com.valnelin.sorumtower.model.AppLiftDTO;
import com.valnelin.sorumtower.model.AppsDTO;
import com.valnelin.sorumtower.util.CommonUtil;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class BaseAppsActivity extends BaseActivity {
	/**
	 * Hides BaseActivity.store_cd with the same value.
	 */
	protected static final String store_cd = "am";
	
	protected ArrayList<AppsDTO> arrApps = new ArrayList<AppsDTO>();
	/**
	 * Filled on the request thread before the list request is sent, and read on the main thread
	 * once WHAT_APPS arrives.
	 */
	private ArrayList<AppsDTO> arrAppLift = new ArrayList<AppsDTO>();
	protected AppsListAdapter adtApps;
	protected GridView grdApps;
	
	protected static final String APPS_URL = "http://apps.studio.example";
	protected static final String APPS_IMG = "/img/app_icon/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this activity as a static shared context.
		CommonResources.COMMON_CONTEXT = this;
	}

	@Override
	protected void elseHandleMessageHttp(Message msg) {
		super.elseHandleMessageHttp(msg);
		switch (msg.what) {
		case WHAT_APPS:
			try {
				JSONObject js = new JSONObject(mHttp.mResult);
				JSONArray rset = CommonUtil.getJsonArray(js, RSET);
				String img_url = CommonUtil.getJsonString(js, "img_url");
				// An empty img_url falls back to the default icon path; each record's app_icon is
				// appended to this base.
				if(img_url.length() == 0){
					img_url = APPS_URL + APPS_IMG;
				}
				
				// Removing a list's own elements from itself empties it before the rebuild.
				arrApps.removeAll(arrApps);
				// Ad entries are added first, so an ad always occupies position 0 of the grid.
				arrApps.addAll(arrAppLift);
				
				for (int i = 0; i < rset.length(); i++) {
					JSONObject record = rset.getJSONObject(i);
						
					AppsDTO dto = new AppsDTO();
					
					dto.setApp_id(CommonUtil.getJsonString(record, "app_id"));
					dto.setApp_icon(img_url + CommonUtil.getJsonString(record, "app_icon"));
					dto.setTitle(CommonUtil.getJsonString(record, "title"));
					dto.setContent(CommonUtil.getJsonString(record, "content"));
					dto.setStore_link(CommonUtil.getJsonString(record, "store_link"));
					dto.setDp_order(CommonUtil.getJsonString(record, "dp_order"));
					
					arrApps.add(dto);
				}
				adtApps = new AppsListAdapter(this, R.layout.item_apps, arrApps);
				grdApps.setAdapter(adtApps);
				
				appListAfter();
			} catch (Exception e) {
				logPrintStackTrace(e);
				// Subclasses can override enableMessage to suppress the error dialog for a failed
				// parse.
				if(enableMessage()){
					showErrorMessage(ERROR_NETWORK);
				}
			}
			break;
		}
	}
	
	protected boolean enableMessage(){
		return true;
	}
	
	protected void appListAfter(){
		
	}
		
	AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			try{
				// The position indexes arrApps directly, which matches the adapter because both
				// use the same list.
				AppsDTO dto = arrApps.get(position);
				
				// The click report runs on its own thread and is not awaited before the store link
				// is opened; the ad entry reports app_id "0".
				httpLinkApp(dto.getApp_id(), store_cd, Settings.lang_cd);
				
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dto.getStore_link()));
				startActivity(intent);
			}catch(Exception e){
				// Any failure, such as an unparsable link or no app to open it, shows the screen
				// error instead.
				showErrorMessage(getString(R.string.error_screen));
			}
		}
	};
	
	protected void httpRecommendedApps(String store_cd, String lang_cd){
		// false puts the screen in its loading state; handleMessageHttp reverses this when any
		// result arrives.
		showActivityIndicatorView(false);
		
		//lang_cd가 ko가 아닌 경우에는 en으로 세팅한다.
		if(!"ko".equals(lang_cd)){
			// Every language other than "ko", null included, is requested as "en".
			lang_cd = "en";
		}
		String url = APPS_URL + "/apps/" + lang_cd + "/" + store_cd;
		mHttp = new HttpThread(url, WHAT_APPS){
			// The ad entry is fetched here, off the main thread, before the list itself.
			@Override
			public void run() {
				arrAppLift.clear();
				addAppList(arrAppLift);
				super.run();
			}
		};
		mHttp.start();
	}
	
	protected void httpLinkApp(String app_id, String store_cd, String lang_cd){
		String url = APPS_URL + "/apps/click_link/" + app_id + "/" + lang_cd + "/" + store_cd;
		mHttp = new HttpThread(url, WHAT_CLICK_LINK);
		mHttp.start();
	}	
	
	/**
	 * Returns the response body, or an empty string when anything fails; the URL is
	 * percent-decoded before the request.
	 */
	private String getHttpGet(String url){
		String result = "";
		try{

			HttpClient 		client  = new DefaultHttpClient(CommonUtil.getTimeoutHttpParams());
			HttpGet 		request = new HttpGet(Uri.decode(url));
			HttpResponse 	response = client.execute(request);
			
	    	result = EntityUtils.toString(response.getEntity());					
			
		}catch(Exception e){
			CommonUtil.logPrintStackTrace(e);
		}
		return result;
	}
	
	/**
	 * The arrApps parameter is the list passed in, arrAppLift, not the field. One entry is added
	 * only when the ad request and the GET to its first beacon both report status "ok". Any
	 * exception, such as an empty response failing to parse, leaves the list unchanged.
	 */
	private void addAppList(ArrayList<AppsDTO> arrApps){
		try{
			// The request carries the system nation, the device's ANDROID_ID and the measured
			// Width and Height.
			String request_Url = AppLiftDTO.getRequest_Url("text", "100x100", "", CommonUtil.getSystemNation(this),
					android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID), Width, Height);
			CommonUtil.logMessage("AppList Request_Url : " + request_Url); 
			
			String result = getHttpGet(request_Url);
			CommonUtil.logMessage("AppList response : " + result);
			
			String status = "";
			
			JSONObject js = new JSONObject(result);
			status = CommonUtil.getJsonString(js, "status");
			
			if ("ok".equals(status)) { 	
				JSONObject ad = CommonUtil.getJSONObject(js, "ad");
				
				AppLiftDTO applift = new AppLiftDTO();
				applift.setType(CommonUtil.getJsonString(ad, "type"));
				applift.setHeadline(CommonUtil.getJsonString(ad, "headline"));
				applift.setBody(CommonUtil.getJsonString(ad, "body"));
				applift.setIconUrl(CommonUtil.getJsonString(ad, "iconUrl"));
				applift.setClickUrl(CommonUtil.getJsonString(ad, "clickUrl"));
				applift.setWidth(CommonUtil.getJsonString(ad, "width"));
				applift.setHeight(CommonUtil.getJsonString(ad, "height"));
				applift.setImageUrl(CommonUtil.getJsonString(ad, "imageUrl"));	
				
				JSONArray beacons = CommonUtil.getJsonArray(ad, "beacons");
				if(beacons.length() > 0) {
					JSONObject beaconsRecord = beacons.getJSONObject(0);
					
					applift.setBeacons_type(CommonUtil.getJsonString(beaconsRecord, "type"));
					applift.setBeacons_url(CommonUtil.getJsonString(beaconsRecord, "url"));
					
					String beacons_response = getHttpGet(applift.getBeacons_url());
					
					JSONObject beaconsJs = new JSONObject(beacons_response);
					String beaconsStatus = CommonUtil.getJsonString(beaconsJs, "status");
					
					
					if("ok".equals(beaconsStatus)){
						// AppsDTO 생성
						AppsDTO dto = new AppsDTO();
						
						dto.setApp_id("0");
						dto.setApp_icon(applift.getIconUrl());
						dto.setTitle(applift.getHeadline());
						dto.setContent(applift.getBody());
						dto.setStore_link(applift.getClickUrl());
						dto.setDp_order("0");
						
						arrApps.add(dto);

					}
				}
			}
		}catch(Exception e){
			CommonUtil.logPrintStackTrace(e);
		}
	}
}
