/*
 * Checks the menu's share buttons by tapping each one and reading what follows. With no target app
 * installed, an alert names the missing app. Once packages are installed in the shadow package
 * manager and a YouTube view intent is made resolvable, each button starts an intent aimed at its
 * app or page. The Kakao link is checked by parsing its query parameters.
 */
package com.valnelin.sorumtower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.valnelin.sorumtower.util.CommonUtil;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The share buttons of the menu: each app gets the message, or the user hears that it is missing. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppDriver {
	String tapAndReadMessage(MainActivity main, int button) {
		main.findViewById(button).performClick();
		// The message is read from the alert the tap showed last.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	void install(MainActivity main, String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		// An empty package entry under the name is enough for the menu to find the app installed.
		shadowOf(main.getPackageManager()).installPackage(info);
	}

	@Test
	public void aMissingAppIsNamed() {
		MainActivity main = launch();
		assertEquals(main.getString(R.string.error_not_installed_twitter), tapAndReadMessage(main, R.id.btn_send_twitter));
		assertEquals(main.getString(R.string.error_not_installed_line), tapAndReadMessage(main, R.id.btn_send_line));
		assertEquals(main.getString(R.string.error_not_installed_youtube), tapAndReadMessage(main, R.id.btn_send_youtube));
	}

	Intent tap(MainActivity main, int button) {
		main.findViewById(button).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void eachAppGetsTheMessage() throws Exception {
		MainActivity main = launch();
		// This discards the opening's intent from the first start, so each tap below reads its own
		// intent.
		shadowOf(main).getNextStartedActivity();
		install(main, "com.twitter.android");
		install(main, "jp.naver.line.android");
		Intent youtube = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:Kegd21Ngvus"));
		// YouTube is found through a resolvable view intent rather than an installed package, so a
		// resolve info is added for this exact intent.
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(youtube, new ResolveInfo());

		Intent twitter = tap(main, R.id.btn_send_twitter);
		assertEquals("com.twitter.android", twitter.getPackage());
		String tweet = twitter.getStringExtra(Intent.EXTRA_TEXT);
		// The tweet must fit in 140 characters and end with the download URL.
		assertTrue(tweet.length() <= 140 && tweet.endsWith(CommonUtil.getDownloadUrl("am")));
		Intent line = tap(main, R.id.btn_send_line);
		assertEquals("jp.naver.line.android", line.getPackage());
		assertTrue(line.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(R.string.send_contents)));
		assertEquals(youtube.getData(), tap(main, R.id.btn_send_youtube).getData());
		assertEquals("https://m.facebook.com/examplegame", tap(main, R.id.btn_send_facebook).getDataString());
		assertEquals("http://examplestudio.tumblr.com/", tap(main, R.id.btn_send_tumbler).getDataString());

		// The Kakao link uses the kakaolink scheme and carries the share text. Its action
		// parameter is a JSON array whose first entry's execparam points back to the app's main
		// screen.
		Uri kakao = tap(main, R.id.btn_send_katalk).getData();
		assertEquals("kakaolink", kakao.getScheme());
		assertEquals(main.getString(R.string.send_contents), kakao.getQueryParameter("text"));
		assertEquals("sorumtower://main", new JSONArray(kakao.getQueryParameter("action")).getJSONObject(0).getString("execparam"));
	}
}
