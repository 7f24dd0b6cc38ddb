// Stand-in for the SSP SDK's WeChat entry: takes WeChat's answer and closes.
package com.sspyx.center.widget;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXBaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("SSPSDK", "WeChat answer: " + getIntent());
		finish();
	}
}
