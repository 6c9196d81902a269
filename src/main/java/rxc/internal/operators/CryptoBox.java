package rxc.internal.operators;

/**
 * The gate that app.core's strings pass through. The pool holds nothing encrypted, so each string
 * comes back as it was given.
 */
public final class CryptoBox {
    public static String decrypt(String text) {
        return text;
    }
}
