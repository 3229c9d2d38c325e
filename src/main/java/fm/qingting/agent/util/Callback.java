package fm.qingting.agent.util;

import org.json.JSONObject;

/**
 * Handles a server response for one request type. Each implementation returns its own "sent" flag.
 */
public interface Callback {

	boolean test(JSONObject response);

}
