/*
 * Drives YinXiangChannelAPI under Robolectric the way the channel host would, then checks what
 * reaches the game through the recording callback and what the SSP stub singletons keep in their
 * public fields. Most tests call start() first, so the channel has its config and has handed its
 * listener to SSPSDK. They then either call the channel or fire that listener directly to fake an
 * SDK answer. SSPSDK, SSPUser and SSPPay are static singletons shared across tests, so a test that
 * changes initCode or logoutCode sets it back to 1000 before asserting.
 */
package prj.chameleon.yinxiang;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.cytevex.sdk.tltt.wxapi.WXEntryActivity;
import com.sspyx.psdk.SSPPay;
import com.sspyx.psdk.SSPSDK;
import com.sspyx.psdk.SSPUser;
import com.sspyx.psdk.bean.Payment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

@RunWith(RobolectricTestRunner.class)
public class YinXiangChannelAPITest {
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final YinXiangChannelAPI api = new YinXiangChannelAPI();
	/**
	 * Boxed so that null can mean no answer yet; tests clear it before a step that must stay
	 * silent.
	 */
	Integer code;
	JSONObject json;
	/**
	 * Keeps only the latest answer, so each assertion sees what the channel reported last.
	 */
	final IDispatcherCb cb = (c, j) -> { code = c; json = j; };
	boolean loggedOut;

	/**
	 * The config must be set before initCfg, which reads it. onCreate comes last because the
	 * SSPSDK stub stores the channel's listener there and calls onInit at once.
	 */
	void start() throws Exception {
		api.setConfigJson(new JSONObject("{\"appID\":\"a1\",\"channelId\":\"yinxiang\",\"RATE\":\"10\"}"));
		api.initCfg();
		api.onCreate(activity);
	}

	static UserUploadParam role(int action) {
		return new UserUploadParam(action, "s1", "Server", "r1", "Hero", 7, "Guild", "50", 2, 99L);
	}

	@Test
	public void initAnswersInEitherOrder() {
		api.onCreate(activity);
		api.init(activity, true, cb);
		assertEquals(0, (int) code);
		// Cleared so the next assertNull shows that init alone, before onCreate, gives no answer.
		code = null;
		YinXiangChannelAPI late = new YinXiangChannelAPI();
		late.init(activity, true, cb);
		assertNull(code);
		late.onCreate(activity);
		assertEquals(0, (int) code);
		// The shared stub now hands onInit a failing 1001 on each onCreate below.
		SSPSDK.getInstance().initCode = 1001;
		YinXiangChannelAPI failedFirst = new YinXiangChannelAPI(), failedLate = new YinXiangChannelAPI();
		failedFirst.onCreate(activity);
		failedLate.init(activity, true, cb);
		failedLate.onCreate(activity);
		SSPSDK.getInstance().initCode = 1000;
		assertEquals(4, (int) code);
		code = null;
		// failedFirst got its failure at onCreate while initCode was 1001. It still reports 4
		// after the code was restored, so the result is kept, not fetched again at init.
		failedFirst.init(activity, true, cb);
		assertEquals(4, (int) code);
	}

	@Test
	public void loginAnswersTokenOrFailure() throws Exception {
		start();
		api.login(activity, cb, () -> {});
		assertEquals(0, (int) code);
		// Firing the kept listener with a known token, which comes back as session_id; channel is
		// the config's channelId.
		SSPSDK.getInstance().listener.onLogin(1000, "tok");
		assertEquals("tok", json.getString("session_id"));
		assertEquals("yinxiang", json.getString("channel"));
		SSPSDK.getInstance().listener.onLogin(1001, "denied");
		assertEquals(4, (int) code);
	}

	@Test
	public void roleReportMapsActionsToTypes() throws Exception {
		start();
		// Pairs of {action, expected SDK type}: action 1 gives type 2, 2 gives 1, 3 gives 3 and 6
		// gives 4.
		int[][] actionToType = {{1, 2}, {2, 1}, {3, 3}, {6, 4}};
		for (int[] pair : actionToType) {
			api.uploadUserData(activity, role(pair[0]));
			assertEquals(pair[1], SSPUser.getInstance().roleInfo.type);
		}
		assertEquals("r1", SSPUser.getInstance().roleInfo.roleId);
		assertEquals(7, SSPUser.getInstance().roleInfo.roleLevel);
		// Cleared first, so the null check proves that action 4 submitted nothing rather than
		// leaving an old report.
		SSPUser.getInstance().roleInfo = null;
		api.uploadUserData(activity, role(4));
		assertNull(SSPUser.getInstance().roleInfo);
	}

	@Test
	public void payHandsOrderAndAnswersResult() throws Exception {
		start();
		api.uploadUserData(activity, role(1));
		api.buy(activity, new PayParam("o1", "p1", "Gems", "60 gems", 600), cb);
		Payment payment = SSPPay.getInstance().payment;
		assertEquals("o1", payment.orderId);
		assertEquals("p1", payment.productId);
		// Amount 600 reaches Payment unchanged, and ratio 10 is the RATE string "10" from start().
		assertEquals(600, payment.amount);
		assertEquals(10, payment.ratio);
		assertEquals("r1", SSPPay.getInstance().roleInfo.roleId);
		// The SSPPay stub answers onPay(1001) during pay, and the channel reports that unpaid
		// answer as 11.
		assertEquals(11, (int) code);
		SSPSDK.getInstance().listener.onPay(1000, "o1");
		assertEquals(0, (int) code);
	}

	@Test
	public void playerInfoReportsAgeAndFlags() throws Exception {
		start();
		// Rows of {age, is_adult, real_name_authentication}: 0 gives neither flag, 17 gives
		// real-named only, 18 gives both.
		String[][] expected = {{"0", "false", "false"}, {"17", "false", "true"}, {"18", "true", "true"}};
		for (String[] row : expected) {
			SSPUser.getInstance().age = Integer.parseInt(row[0]);
			api.getPlayerInfo(activity, cb);
			assertEquals(43, (int) code);
			assertEquals(row[0], json.getString("age"));
			assertEquals(row[1], json.getString("is_adult"));
			assertEquals(row[2], json.getString("real_name_authentication"));
		}
	}

	@Test
	public void logoutReportsRoleExitAndTellsListener() throws Exception {
		start();
		api.login(activity, cb, () -> loggedOut = true);
		api.uploadUserData(activity, role(1));
		code = null;
		api.logout(activity, cb);
		assertTrue(loggedOut);
		// Logout also submits a role report of type 4, the type that action 6 maps to.
		assertEquals(4, SSPUser.getInstance().roleInfo.type);
		assertEquals(0, (int) code);
		code = null;
		// A further onLogout after the logout was answered gives no second answer.
		SSPSDK.getInstance().listener.onLogout(1000);
		assertNull(code);
		SSPUser.getInstance().logoutCode = 1001;
		api.logout(activity, cb);
		SSPUser.getInstance().logoutCode = 1000;
		assertEquals(4, (int) code);
	}

	@Test
	public void exitConfirmDialog() throws Exception {
		start();
		api.exit(activity, cb);
		// button2 is the stub dialog's left button; it closes the dialog with no answer.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(code);
		api.exit(activity, cb);
		// button1, the right button, confirms the exit: answer 25 with content 32.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		assertEquals(25, (int) code);
		assertEquals(32, json.getInt("content"));
	}

	@Test
	public void lifecycleReachesSdk() throws Exception {
		start();
		api.onStart(activity);
		api.onResume(activity);
		api.onPause(activity);
		api.onStop(activity);
		api.onRestart(activity);
		api.onDestroy(activity);
		api.onActivityResult(activity, 1, 2, null);
		api.onNewIntent(activity, new Intent());
		api.onRequestPermissionsResult(activity, 3, new String[] {"p"}, new int[] {0});
		api.onConfigurationChanged(activity, new Configuration());
		StringBuilder logs = new StringBuilder();
		// The SSPSDK stub logs each call as Arrays.deepToString of name and arguments, so
		// onRequestPermissionsResult(3, {"p"}, {0}) logs [onRequestPermissionsResult, 3, [p],
		// [0]].
		ShadowLog.getLogsForTag("SSPSDK").forEach(item -> logs.append(item.msg));
		// Split at each space, so "onActivityResult, 1, 2" becomes three pieces, each looked for
		// in the joined log.
		for (String call : ("onStart onResume onPause onStop onRestart onDestroy onActivityResult, 1, 2 onNewIntent"
				+ " onRequestPermissionsResult, 3, [p], [0] onConfigurationChanged").split(" ")) {
			assertTrue(call, logs.toString().contains(call));
		}
	}

	@Test
	public void weChatEntryResolvesAndCloses() {
		Intent intent = new Intent().setClassName("com.cytevex.sdk.tltt", "com.cytevex.sdk.tltt.wxapi.WXEntryActivity");
		// Non-null only if the activity is declared in the manifest Robolectric loads, under
		// package com.cytevex.sdk.tltt.
		assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
	}
}
