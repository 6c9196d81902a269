/*
 * Parses, appends to and prints org.json arrays; errors become null or an empty string.
 */
package hsh.Java.gn.JSON;

import org.json.JSONArray;
import org.json.JSONException;

public final class JSONArrayUtil {

    public static JSONArray parse(String text) {
        try {
            // Any parse failure, including null text, returns null.
            return new JSONArray(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static void add(JSONArray array, Object value) {
        array.put(value);
    }

    public static String stringify(JSONArray array, int indent) {
        try {
            // An indent of 0 gives compact output; any other value gives indented output.
            return indent == 0 ? array.toString() : array.toString(indent);
        } catch (JSONException e) {
            return "";
        }
    }
}
