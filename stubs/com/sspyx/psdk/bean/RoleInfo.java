// Stand-in for the SSP SDK: a role report.
package com.sspyx.psdk.bean;

public class RoleInfo {
	public final int type, roleLevel, vipLevel;
	public final String serverId, serverName, roleId, roleName, partyName, balance;
	public final long roleCreateTime;

	public RoleInfo(int type, String serverId, String serverName, String roleId, String roleName, int roleLevel,
			String partyName, String balance, int vipLevel, long roleCreateTime) {
		this.type = type;
		this.serverId = serverId;
		this.serverName = serverName;
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.partyName = partyName;
		this.balance = balance;
		this.vipLevel = vipLevel;
		this.roleCreateTime = roleCreateTime;
	}
}
