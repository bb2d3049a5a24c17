/*
 * Routes clicks from main-screen buttons to MainActivity by view id. Each case either calls one
 * activity method and returns, or builds an Intent for another screen and breaks out of the
 * switch. A single startActivity call then launches that Intent and shows an error message if it
 * fails. Unknown ids fall to default and do nothing.
 */
package com.valnelin.sorumtower;

import android.content.Intent;
import android.view.View;

class AltButtonClickListener implements View.OnClickListener {
   /**
    * The activity whose methods and startActivity handle every click; set once in the constructor.
    */
   final MainActivity activity;
   
   AltButtonClickListener(MainActivity m) {
      activity = m;
   }
   
   @Override
   public void onClick(View v) {
      Intent intent = null;
      switch (v.getId()) {
      // 각 버튼 반응 이벤트
      case R.id.btn_start:
         activity.showGame(Settings.curr_stage);
         return;
      case R.id.btn_continue:
         intent = new Intent(activity, ContinueActivity.class);
         break;
      case R.id.btn_info:
         intent = new Intent(activity, InfoActivity.class);
         break;
      case R.id.btn_apps:
         intent = new Intent(activity, AppsActivity.class);
         break;
      case R.id.btn_send_katalk:
         activity.sendKakaotalk();
         return;
      case R.id.btn_send_line:
         activity.showTumbler();
         return;
      case R.id.btn_send_facebook:
      case R.id.btn_facebook:
         activity.showYoutube();
         return;
      case R.id.btn_send_twitter:
      case R.id.btn_twitter:
      	activity.sendLine();
         return;
      case R.id.btn_send_youtube:
         activity.showDownloadMarket();
         return;
      case R.id.btn_send_tumbler:
         activity.sendKakaostory();
         return;
      case R.id.btn_write_review:
      	activity.sendTwitter();
      return;
      case R.id.btn_kakaostory:
         activity.showFacebook();
         return;
      default:
         return;
      }
      // Only reached from the three Intent cases, so intent is set here; a launch that throws
      // shows the error_screen string instead of crashing.
      try {
         activity.startActivity(intent);
      } catch (Exception e) {
         activity.showErrorMessage(activity.getString(R.string.error_screen));
      }
   }
}
