package hsh.Java.jb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class rg_URLbml {

    public static String rg_n16982(String text, String charset) {
        try {
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
