/*
 * Small text helpers that return fallback values instead of throwing on failed parsing or
 * decoding.
 */
package hsh.Java.text;

import obfuse3.obfuse.StringPool;

public final class StringUtil {

    /**
     * Returns 0 for null, non-numeric or out-of-range input, for example "12a".
     */
    public static int parseIntOrDefault(String str) {
        int retVal = 0;
        try {
            retVal = Integer.parseInt(str);
        } catch (Exception e) {
        }
        return retVal;
    }

    public static String bytesToString(byte[] data) {
        String retVal;
        try {
            retVal = new String(data);
        } catch (Exception e) {
            // Reached when data is null.
            retVal = StringPool.zZPqVdWKe();
        }
        return retVal;
    }

    public static String lastChars(String str, int charCount) {
        int length = str.length();
        // Throws StringIndexOutOfBoundsException when charCount is negative or exceeds the length.
        return str.substring(length - charCount, length);
    }

}
