// Stand-in for the channel framework (host): builds the login JSON that the game gets.
package prj.chameleon.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMaker {
	public static JSONObject makeLoginResponse(String uid, String name, String sessionID, String channel,
			boolean guest, String extra) {
		try {
			return new JSONObject().put("uid", uid).put("name", name).put("session_id", sessionID)
					.put("channel", channel).put("guest", guest).put("extra", extra);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
