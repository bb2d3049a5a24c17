package com.valnelin.sorumtower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Back on the menu: the close ad, else the exit dialog with the apps list, then the plain one. */
@RunWith(RobolectricTestRunner.class)
public class LeavingTest extends AppDriver {
	AlertDialog back(MainActivity main) {
		main.onBackPressed();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void backShowsTheCloseAdThenTheExitDialogs() throws Exception {
		MainActivity main = launch();
		awaitRegistration(main);
		AlertDialog closeAd = back(main);
		assertEquals("AD", ((TextView) shadowOf(closeAd).getView()).getText().toString());
		press(closeAd, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());

		// the close ad is used up until the next resume: the exit dialog with the apps
		AlertDialog exit = back(main);
		GridView apps = shadowOf(exit).getView().findViewById(R.id.grd_apps);
		awaitHttp(main);
		assertEquals(3, apps.getAdapter().getCount());
		((CheckBox) shadowOf(exit).getView().findViewById(R.id.chk_week)).setChecked(true);
		press(exit, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());

		// within the week: the close ad, and without it the plain exit dialog
		main = launch();
		press(back(main), DialogInterface.BUTTON_NEGATIVE);
		AlertDialog plain = back(main);
		assertNull(shadowOf(plain).getView());
		press(plain, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());

		main = launch();
		press(back(main), DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}
}
