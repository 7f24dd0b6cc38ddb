// Stand-in for the SSP SDK (sign-in service): answers each call at once through the kept listener.
package com.sspyx.psdk;

import com.sspyx.psdk.bean.RoleInfo;

import java.util.UUID;

public class SSPUser {
	private static final SSPUser INSTANCE = new SSPUser();
	/** The account's age; 0 means no real-name record. */
	public int age;
	public RoleInfo roleInfo;
	/** The code logout reports to onLogout; 1000 is success. */
	public int logoutCode = 1000;

	public static SSPUser getInstance() { return INSTANCE; }

	private static GameListener listener() { return SSPSDK.getInstance().listener; }

	public void login() { listener().onLogin(1000, UUID.randomUUID().toString()); }
	public void logout() { listener().onLogout(logoutCode); }
	public void exit() { listener().onExit(1000); }
	public boolean hasExitUI() { return false; }
	public void queryAntiAddiction() { listener().onAntiAddiction(age); }
	public void submitExtraData(RoleInfo info) { roleInfo = info; }
}
