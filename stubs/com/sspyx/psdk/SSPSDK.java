// Stand-in for the SSP SDK (sign-in and payment service): keeps the game's listener, answers on the caller's thread.
package com.sspyx.psdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Arrays;

public class SSPSDK {
	private static final SSPSDK INSTANCE = new SSPSDK();
	public GameListener listener;
	/** The code onCreate reports to onInit; 1000 is success. */
	public int initCode = 1000;

	public static SSPSDK getInstance() { return INSTANCE; }

	public void onCreate(Activity activity, GameListener gameListener) {
		log("onCreate", activity);
		listener = gameListener;
		listener.onInit(initCode);
	}

	public void onStart() { log("onStart"); }
	public void onResume() { log("onResume"); }
	public void onPause() { log("onPause"); }
	public void onStop() { log("onStop"); }
	public void onRestart() { log("onRestart"); }
	public void onDestroy() { log("onDestroy"); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) { log("onActivityResult", requestCode, resultCode, data); }
	public void onNewIntent(Intent intent) { log("onNewIntent", intent); }
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		log("onRequestPermissionsResult", requestCode, permissions, grantResults);
	}
	public void onConfigurationChanged(Configuration newConfig) { log("onConfigurationChanged", newConfig); }

	private static void log(Object... arrived) {
		Log.d("SSPSDK", Arrays.deepToString(arrived));
	}
}
