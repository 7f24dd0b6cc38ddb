/*
 * Walks the channel through a whole session in host order on a Robolectric activity: config,
 * lifecycle, init, login, role report, player info, payment, logout and exit. It ends by opening
 * the WeChat entry activity. It prints each answer instead of asserting.
 */
package prj.chameleon.yinxiang;

import android.app.Activity;
import android.content.Intent;

import com.cytevex.sdk.tltt.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

/** Does the channel framework's part: loads the plug-in and calls each job, printing what comes back. */
@RunWith(RobolectricTestRunner.class)
public class YinXiangExample {
	/**
	 * Tags each answer with its job name, so every printed line shows which call produced it.
	 */
	static IDispatcherCb print(String job) {
		return (code, data) -> System.out.println(job + " -> " + code + " " + data);
	}

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		YinXiangChannelAPI api = new YinXiangChannelAPI();
		// RATE 10 becomes the payment ratio handed to SSPPay.
		api.setConfigJson(new JSONObject("{\"appID\":\"1001\",\"channelId\":\"yinxiang\",\"RATE\":\"10\"}"));
		api.initCfg();
		api.onCreate(activity);
		api.onStart(activity);
		api.onResume(activity);
		api.init(activity, true, print("init"));
		api.login(activity, print("login"), () -> System.out.println("listener -> onAccountLogout"));
		// Action 1 is sent to the SDK as type 2, and it gives buy a role to pass with the order.
		api.uploadUserData(activity, new UserUploadParam(1, "s1", "Server 1", "r1", "Hero", 10, "Guild", "100", 1, 0L));
		// uploadUserData takes no callback, so this line is printed by hand.
		System.out.println("uploadUserData -> submitted");
		api.getPlayerInfo(activity, print("getPlayerInfo"));
		// The SSPPay stub answers unpaid, so this prints buy -> 11.
		api.buy(activity, new PayParam("order-1", "gems60", "Gems", "60 gems", 6), print("buy"));
		api.logout(activity, print("logout"));
		api.exit(activity, print("exit"));
		// button1 is the dialog's right button, which confirms the exit and prints exit -> 25.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		Intent weChat = new Intent().setClassName("com.cytevex.sdk.tltt", "com.cytevex.sdk.tltt.wxapi.WXEntryActivity");
		boolean closed = Robolectric.buildActivity(WXEntryActivity.class, weChat).setup().get().isFinishing();
		System.out.println("WXEntryActivity closed: " + closed);
	}
}
