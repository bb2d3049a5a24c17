/*
 * Checks the recommended apps screen against the test server. The menu's apps button opens
 * AppsActivity, whose request fills a grid of three apps and hides the progress frame. Tapping an
 * app opens its store page and reports one click for it to the server.
 */
package com.valnelin.sorumtower;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recommended apps, from the game's server. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest extends AppDriver {
	@Test
	public void aTapOpensTheStoreAndReportsTheClick() throws Exception {
		MainActivity main = launch();
		// The menu's background registration and its post to the server are awaited before the
		// apps screen is opened.
		awaitRegistration(main);
		main.findViewById(R.id.btn_apps).performClick();
		AppsActivity apps = follow(main, AppsActivity.class);
		awaitHttp(apps);
		GridView grid = apps.findViewById(R.id.grd_apps);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.INVISIBLE, apps.findViewById(R.id.frm_prog).getVisibility());
		assertEquals(3, grid.getAdapter().getCount());
		View item = grid.getAdapter().getView(1, null, grid);
		assertEquals("Fear Puzzle", ((TextView) item.findViewById(R.id.txt_title)).getText().toString());

		// Position 1 is the second app. Its store link ends in app2 and its click is counted under
		// "2", once the screen's request has finished.
		grid.performItemClick(item, 1, 1);
		Intent store = shadowOf(apps).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.valnelin.app2", store.getDataString());
		awaitHttp(apps);
		assertEquals(1, server.clicks("2"));
	}
}
