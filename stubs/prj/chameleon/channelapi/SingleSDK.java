// Stand-in for the channel framework (host): the base of a channel, which the host configures and calls.
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONObject;

import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

public abstract class SingleSDK {
	public static class Config {
		public String appID;
		public String rate;
	}

	public Config config = new Config();
	public String mChannelId;
	public IAccountActionListener accountActionListener;
	private JSONObject configJson;

	/** The host hands the channel its config. */
	public void setConfigJson(JSONObject json) {
		configJson = json;
	}

	public JSONObject getConfigJson() {
		return configJson;
	}

	public void initCfg() {
		config.appID = configJson.optString("appID");
		mChannelId = configJson.optString("channelId");
	}

	public abstract void init(Activity activity, boolean isOrientationPortrait, IDispatcherCb cb);

	public void login(Activity activity, IDispatcherCb cb, IAccountActionListener listener) {
		accountActionListener = listener;
	}

	public abstract void getPlayerInfo(Activity activity, IDispatcherCb cb);

	public abstract void logout(Activity activity, IDispatcherCb cb);

	public abstract void exit(Activity activity, IDispatcherCb cb);

	public void buy(Activity activity, PayParam param, IDispatcherCb cb) {}

	public void uploadUserData(Activity activity, UserUploadParam param) {}

	public void onCreate(Activity activity) {}

	public void onStart(Activity activity) {}

	public void onResume(Activity activity) {}

	public void onPause(Activity activity) {}

	public void onStop(Activity activity) {}

	public void onRestart(Activity activity) {}

	public void onDestroy(Activity activity) {}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

	public void onNewIntent(Activity activity, Intent intent) {}

	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {}
}
