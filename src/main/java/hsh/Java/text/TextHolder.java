/*
 * A mutable public holder for one string that starts with a StringPool value.
 */
package hsh.Java.text;

import obfuse3.obfuse.StringPool;

public class TextHolder {
    public String text = StringPool.HskA();
}
