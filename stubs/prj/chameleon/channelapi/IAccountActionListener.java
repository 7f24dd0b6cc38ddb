// Stand-in for the channel framework (host): tells the game of a logout.
package prj.chameleon.channelapi;

public interface IAccountActionListener {
	void onAccountLogout();
}
