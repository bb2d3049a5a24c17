package com.valnelin.sorumtower.model;

import android.net.Uri;

/**
 * One ad of the ad network that the apps list shows among the game's own apps.
 */
public class AppLiftDTO {
	private String type;
	private String headline;
	private String body;
	private String iconUrl;
	private String clickUrl;
	private String width;
	private String height;
	private String imageUrl;
	private String beacons_type;
	private String beacons_url;

	/** The ad network that fills one place of the apps list with an ad of its own. */
	private static final String REQUEST_URL = "http://ads.applift.example/v1/ad";

	/** The request for one ad of the type and size, for the device's country, id and screen. */
	public static String getRequest_Url(String type, String size, String keywords, String nation,
			String androidId, int width, int height) {
		return REQUEST_URL + "?type=" + Uri.encode(type) + "&size=" + Uri.encode(size)
				+ "&keywords=" + Uri.encode(keywords) + "&country=" + Uri.encode(nation)
				+ "&udid=" + Uri.encode(androidId) + "&w=" + width + "&h=" + height;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setBeacons_type(String beacons_type) {
		this.beacons_type = beacons_type;
	}

	public String getBeacons_url() {
		return beacons_url;
	}

	public void setBeacons_url(String beacons_url) {
		this.beacons_url = beacons_url;
	}
}
