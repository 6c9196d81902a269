package hsh.Java.gn.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public final class rg_JSONdxl {

    public static void rg_n17373(JSONObject object, String key, int value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
        }
    }

    public static void rg_n17385(JSONObject object, String key, String value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
        }
    }
}
