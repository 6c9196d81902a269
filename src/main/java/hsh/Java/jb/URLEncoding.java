/*
 * URL-encodes text in a named charset.
 */
package hsh.Java.jb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class URLEncoding {

    public static String encode(String text, String charset) {
        try {
            // An unsupported charset returns an empty string.
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
