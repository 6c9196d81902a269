package hsh.Java.gn.JSON;

import org.json.JSONArray;
import org.json.JSONException;

public final class rg_JSONshzl {

    public static JSONArray rg_n17417(String text) {
        try {
            return new JSONArray(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static void rg_n17519(JSONArray array, Object value) {
        array.put(value);
    }

    public static String rg_n17532(JSONArray array, int indent) {
        try {
            return indent == 0 ? array.toString() : array.toString(indent);
        } catch (JSONException e) {
            return "";
        }
    }
}
