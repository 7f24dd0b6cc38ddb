// Stand-in for the channel framework (host): the logged-in account.
package prj.chameleon.entity;

public class UserInfo {
	public String uid, name, sessionID;
}
