/*
 * Puts int or string values into a JSONObject and drops a JSONException.
 */
package hsh.Java.gn.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONObjectUtil {

    public static void putInt(JSONObject object, String key, int value) {
        try {
            // A failed put leaves the object unchanged.
            object.put(key, value);
        } catch (JSONException e) {
        }
    }

    public static void putString(JSONObject object, String key, String value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
        }
    }
}
