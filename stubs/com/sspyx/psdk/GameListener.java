// Stand-in for the SSP SDK (sign-in and payment service): its answers to the game; 1000 is success.
package com.sspyx.psdk;

public interface GameListener {
	void onInit(int code);
	void onLogin(int code, String token);
	void onPay(int code, String msg);
	void onLogout(int code);
	void onExit(int code);
	void onAntiAddiction(int age);
	void onRealName(int code);
}
