/*
 * Adapts the SSP SDK (SSPSDK, SSPUser, SSPPay) to the SingleSDK channel interface. Each game call
 * stores its IDispatcherCb in a field and starts the matching SDK operation. The one GameListener,
 * sdkListener, later answers that stored callback. SDK results treat 1000 as success and are
 * turned into dispatcher codes such as 0 for success, 4 for failure and 11 for a failed payment.
 * onCreate must run first, because it hands sdkListener to SSPSDK; the other lifecycle methods
 * forward activity events. Role data from uploadUserData is kept in fields that buy and onLogout
 * reuse.
 */
package prj.chameleon.yinxiang;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.ijunhai.sdk.common.util.Log;
import com.sspyx.center.widget.NormalDialog;
import com.sspyx.psdk.GameListener;
import com.sspyx.psdk.SSPPay;
import com.sspyx.psdk.SSPSDK;
import com.sspyx.psdk.SSPUser;
import com.sspyx.psdk.bean.Payment;
import com.sspyx.psdk.bean.RoleInfo;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.SingleSDK;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;
import prj.chameleon.util.JsonMaker;

public class YinXiangChannelAPI extends SingleSDK {

	/**
	 * 日志标记前缀
	 */
	private String TAG = "印象 - ";

	private String uid = "";

	/**
	 * Set by logout and cleared by onLogout, so only a logout the game asked for answers logoutCb.
	 */
	private boolean isLogout = false;


	@Override
	public void initCfg() {
		super.initCfg();
		JSONObject configJson = getConfigJson();
		try {
			// Kept as a string and parsed with Integer.parseInt in buy; a config holding "10"
			// gives a ratio of 10.
			config.rate = configJson.getString("RATE");
			Log.d("商品兑换比率rate : " + config.rate);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * These flags hold an onInit result that arrived while initCb was still null, so a later init
	 * can answer at once.
	 */
	private boolean isInit = false;
	private boolean isInitFailed = false;

	/**
	 * Initialization can finish in either order. If onInit already succeeded, isInit is set and cb
	 * is answered here. Otherwise initCb is answered later from onInit. A failed init answers cb
	 * with 4 in the same way.
	 */
	@Override
	public void init(Activity currentActivity, boolean isOrientationPortrait,
			IDispatcherCb cb) {
		initCb = cb;
		Log.d("印象初始化");
		if(isInit){
			Log.d(TAG + "init 初始化成功！");
			cb.onFinished(0, null);
		} else if (isInitFailed) {
			cb.onFinished(4, null);
		}
	}

	@Override
	public void login(Activity currentActivity, IDispatcherCb cb,
						IAccountActionListener listener) {
		Log.d("印象 login");
		super.login(currentActivity, cb, listener);
		// onLogin answers only this field, so a second login before the first result replaces the
		// earlier caller.
		loginCb = cb;
		SSPUser.getInstance().login();
	}


	/**
	 * 各接口传入的回调
	 */
	private IDispatcherCb initCb;
	private IDispatcherCb loginCb;
	private IDispatcherCb logoutCb;
	private IDispatcherCb exitCb;
	private IDispatcherCb payCb;
	/**
	 * The last RoleInfo built by uploadUserData or getRoleInfo, passed to SSPPay by buy; it holds
	 * null until one of them runs.
	 */
	private RoleInfo info;
	/**
	 * The last parameter given to uploadUserData; onLogout rebuilds a role-exit report from it.
	 */
	private UserUploadParam userUploadParam;
	private int roleLevel;

	private GameListener sdkListener = new GameListener() {
		@Override
		public void onInit(int code) {
			// 初始化成功/失败的回调
			if (code == 1000) {
				Log.d(TAG + "初始化成功！");
				if (initCb != null) {
					Log.d(TAG + "有回调, 初始化成功！");
					initCb.onFinished(0,null);
				} else {
					isInit = true;
				}
			} else {
				Log.d(TAG + "初始化失败！");
				if (initCb != null) {
					initCb.onFinished(4, null);
				} else {
					isInitFailed = true;
				}
			}
		}

		@Override
		public void onLogin(int code, String msg) {
			// 登录成功/失败的回调，msg为token
			if (code == 1000) {
				Log.d(TAG + "登录成功");

				// Only sessionID carries SDK data (the token in msg); uid and name are the fixed
				// strings "uid" and "uname", and "" + msg turns a null token into "null".
				UserInfo userInfo = new UserInfo();
				userInfo.uid = "uid";
				userInfo.name = "uname";
				userInfo.sessionID = "" + msg;
				JSONObject jhLoginResponse = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name, userInfo.sessionID, mChannelId, false, "");
				loginCb.onFinished(0,jhLoginResponse);
			} else {
				Log.d(TAG + "登陆失败："+msg);
				loginCb.onFinished(4,null);
			}
		}

		@Override
		public void onPay(int code, String orderId) {
			if (code == 1000) {
				// 充值成功
				Log.d(TAG + "购买成功：orderId = " + orderId);
				// 1000 maps to dispatcher code 0; every other code maps to 11 and passes no data.
				payCb.onFinished(0, null);
			} else {
				// 支付失败
				Log.d(TAG + "购买失败：msg = " + orderId);
				payCb.onFinished(11, null);
			}
		}

		@Override
		public void onLogout(int code) {
			if (code == 1000) {
				Log.d(TAG + "登出成功");
				// The exit report is sent only if role data was uploaded, with type 4 as in
				// uploadUserData action 6; getRoleInfo also overwrites info.
				if (userUploadParam != null) {
					// 登出成功时上报角色退出信息
					info = getRoleInfo(4, userUploadParam);
					SSPUser.getInstance().submitExtraData(info);
				}
				if (accountActionListener != null) {
					// 登出成功，accountActionListener为login时传入的回调listener
					accountActionListener.onAccountLogout();
				}
			}
			// Answers the game's logout() call. A logout that the SDK starts itself has no caller.
			if (isLogout) {
				isLogout = false;
				// 1000 is answered as 0 and any other code as 4, even though the account listener
				// hears only of a successful logout.
				logoutCb.onFinished(code == 1000 ? 0 : 4, null);
			}
		}

		@Override
		public void onExit(int code) {
			// Only code 1000 answers exitCb, with code 25 and content 32; any other code leaves
			// exitCb unanswered.
			if (code == 1000) {
				Log.d(TAG + "退出游戏！");
				/**
				 * msg: 退出游戏 content: 32 extra: 无
				 */
				try {
					JSONObject cbJson = new JSONObject();
					cbJson.put("msg", "退出游戏");
					cbJson.put("content", 32);
					cbJson.put("extra", "");
					exitCb.onFinished(25,cbJson);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onAntiAddiction(int age) {
			// 当前用户的真实年龄查询回调，age=0代表未实名认证
			Log.d(TAG + "当前用户真实年龄: " + age);

			// The result is dropped until getPlayerInfo has supplied a callback.
			if(getRealNameListener == null){
				return;
			}

			// The flags are stored as strings: age 16 gives is_adult "false" and
			// real_name_authentication "true", age 18 gives "true" for both, and age 0 gives
			// "false" for both.
			String is_adult = "false";
			if(age>=18){
				is_adult = "true";
			}
			String real_name_authentication = "true";
			JSONObject result = new JSONObject();
			if(age==0){
				real_name_authentication = "false";
			}
			try {
				result.put("age",age);
				result.put("is_adult",is_adult);
				result.put("real_name_authentication",real_name_authentication);
				result.put("mobile","");
				result.put("real_name","");
				result.put("id_card","");
				// The contact and identity fields are always empty strings, and the result is
				// always sent with code 43.
				getRealNameListener.onFinished(43,result);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onRealName(int code) {

		}
	};


	/**
	 * Set by getPlayerInfo and never cleared, so every later onAntiAddiction result also goes to
	 * this callback.
	 */
	private IDispatcherCb getRealNameListener;

	@Override
	public void getPlayerInfo(Activity currentActivity, IDispatcherCb cb) {
		Log.d("印象 getPlayerInfo");
		getRealNameListener = cb;
		// The answer arrives asynchronously through sdkListener.onAntiAddiction.
		SSPUser.getInstance().queryAntiAddiction();

	}

	@Override
	public void logout(Activity currentActivity, IDispatcherCb cb) {
		Log.d("印象 logout");
		// Both fields are set before the SDK call, so onLogout finds them even if the SDK reports
		// back during logout().
		logoutCb = cb;
		isLogout = true;
		SSPUser.getInstance().logout();
	}



	@Override
	public void buy(Activity currentActivity, PayParam param,
					IDispatcherCb cb) {
		super.buy(currentActivity, param, cb);
		Log.d("印象开始支付" + config.appID);
		payCb = cb;
		int payRmb = param.getRealPayMoney();
		String productId = param.getProductID();
		param.getProductName();
		// The pay-info string fills both description slots of Payment, and the game order id fills
		// both its first and last slots.
		String productDesc = param.getPayInfo();
		String appOrderId = param.getOrderId();
		// A non-numeric RATE throws NumberFormatException here, before any SDK call is made.
		int ratio =Integer.parseInt(config.rate);
		Payment payment = new Payment(appOrderId,productId,productDesc, productDesc, ratio,payRmb, appOrderId);
		// info is whichever RoleInfo was built last; the outcome comes back through
		// sdkListener.onPay.
		SSPPay.getInstance().pay( info, payment);
	}

	/**
	 * Builds a RoleInfo of the given SDK type and also stores it in info and roleLevel, so calling
	 * it replaces what buy later sends.
	 */
	private RoleInfo getRoleInfo(int type, UserUploadParam jhUserParam){
		String serverId = jhUserParam.getServerId();
		String serverName = jhUserParam.getServerName();
		String roleId = jhUserParam.getRoleId();
		String roleName = jhUserParam.getRoleName();
		roleLevel = jhUserParam.getRoleLevel();
		String partyName = jhUserParam.getPartyName();
		String balance = ""+jhUserParam.getBalance();
		int vipLevel = jhUserParam.getVipLevel();
		long roleCtime = jhUserParam.getRoleCreateTime();
		info = new RoleInfo(type, serverId, serverName, roleId, roleName,
				roleLevel, partyName, balance, vipLevel, roleCtime);
		return info;
	}


	@Override
	public void uploadUserData(Activity currentActivity, UserUploadParam param) {
		super.uploadUserData(currentActivity, param);
		userUploadParam = param;
		Log.d("印象 uploadUserData");
		/**  动作类型：
		 1 进入游戏
		 2 创建角色
		 3 等级上升
		 6 退出游戏*/
		int action = param.getActionType();
		// The game's action codes are remapped to SDK types: 1 (enter game) becomes 2, 2 (create
		// role) becomes 1, 3 stays 3 and 6 becomes 4. Any other action submits nothing, but
		// userUploadParam and roleLevel are still updated.
		String serverId = param.getServerId();
		String serverName = param.getServerName();
		String roleId = param.getRoleId();
		String roleName = param.getRoleName();
		roleLevel = param.getRoleLevel();
		String partyName = param.getPartyName();
		String balance = ""+param.getBalance();
		int vipLevel = param.getVipLevel();
		long roleCtime = param.getRoleCreateTime();
		switch (action) {
			case 1:
				//进入游戏
				info = new RoleInfo(2,serverId,serverName,roleId,roleName,roleLevel,partyName,balance,vipLevel,roleCtime);
				SSPUser.getInstance().submitExtraData(info);
				break;
			case 2:
				//创建角色
				info = new RoleInfo(1,serverId,serverName,roleId,roleName,roleLevel,partyName,balance,vipLevel,roleCtime);
				SSPUser.getInstance().submitExtraData(info);
				break;
			case 3:
				//等级上升
				info = new RoleInfo(3,serverId,serverName,roleId,roleName,roleLevel,partyName,balance,vipLevel,roleCtime);
				SSPUser.getInstance().submitExtraData(info);
				break;
			case 6:
				//退出游戏
				info = new RoleInfo(4,serverId,serverName,roleId,roleName,roleLevel,partyName,balance,vipLevel,roleCtime);
				SSPUser.getInstance().submitExtraData(info);
				break;

			default:
				break;
		}

	}

	@Override
	public void exit(Activity currentActivity, IDispatcherCb cb) {
		Log.d("印象 exit");
		exitCb = cb;
		// Without an SDK exit UI, a confirmation dialog is shown. Its "不" button has no listener,
		// so declining leaves exitCb unanswered, while "是的" starts the SDK exit and onExit
		// answers.
		if(SSPUser.getInstance().hasExitUI()){
			SSPUser.getInstance().exit();
		} else {
			new NormalDialog(currentActivity, "退出游戏？", "不", null, "是的", new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					SSPUser.getInstance().exit();
				}
			}).show();
		}
	}

	@Override
	public void onCreate(Activity currentActivity) {
		Log.d("印象 onCreate");
		super.onCreate(currentActivity);

		// sdkListener reaches the SDK only here, so init, login, pay and logout results can be
		// delivered only after onCreate has run.
		SSPSDK.getInstance().onCreate(currentActivity, sdkListener);

	}

	/**
	 * This and each lifecycle override below calls the base class first and then forwards the same
	 * event to SSPSDK.
	 */
	@Override
	public void onStart(Activity currentActivity) {
		super.onStart(currentActivity);
		Log.d("印象 onStart");
		SSPSDK.getInstance().onStart();
	}

	@Override
	public void onResume(Activity currentActivity) {
		Log.d("印象 onResume");
		super.onResume(currentActivity);
		SSPSDK.getInstance().onResume();
	}

	@Override
	public void onPause(Activity currentActivity) {
		Log.d("印象 onPause");
		super.onPause(currentActivity);
		SSPSDK.getInstance().onPause();
	}

	@Override
	public void onDestroy(Activity currentActivity) {
		Log.d("印象 onDestroy");
		super.onDestroy(currentActivity);
		SSPSDK.getInstance().onDestroy();
	}

	@Override
	public void onStop(Activity currentActivity) {
		Log.d("印象 onStop");
		super.onStop(currentActivity);
		SSPSDK.getInstance().onStop();
	}

	@Override
	public void onRestart(Activity currentActivity) {
		Log.d("印象 onRestart");
		super.onRestart(currentActivity);
		SSPSDK.getInstance().onRestart();
	}

	@Override
	public void onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		super.onActivityResult(currentActivity, requestCode, resultCode, data);
		// The Activity is not forwarded; the request code, result code and Intent go to SSPSDK
		// unchanged.
		SSPSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Activity currentActivity, Intent intent) {
		super.onNewIntent(currentActivity, intent);
		SSPSDK.getInstance().onNewIntent(intent);
	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
		// Permission results are passed through as received, after the base class has handled
		// them.
		SSPSDK.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
	}

	@Override
	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		super.onConfigurationChanged(activity, newConfig);
		// The new Configuration goes to the base class first and then to SSPSDK.
		SSPSDK.getInstance().onConfigurationChanged(newConfig);
	}
}
