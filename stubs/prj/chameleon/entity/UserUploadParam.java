// Stand-in for the channel framework (host): a role report from the game.
package prj.chameleon.entity;

public class UserUploadParam {
	private final int actionType, roleLevel, vipLevel;
	private final String serverId, serverName, roleId, roleName, partyName, balance;
	private final long roleCreateTime;

	public UserUploadParam(int actionType, String serverId, String serverName, String roleId, String roleName,
			int roleLevel, String partyName, String balance, int vipLevel, long roleCreateTime) {
		this.actionType = actionType;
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

	public int getActionType() { return actionType; }
	public String getServerId() { return serverId; }
	public String getServerName() { return serverName; }
	public String getRoleId() { return roleId; }
	public String getRoleName() { return roleName; }
	public int getRoleLevel() { return roleLevel; }
	public String getPartyName() { return partyName; }
	public String getBalance() { return balance; }
	public int getVipLevel() { return vipLevel; }
	public long getRoleCreateTime() { return roleCreateTime; }
}
