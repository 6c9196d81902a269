/*
 * Reads and writes files as text, bytes or lines, and copies them; failures return null or false,
 * not exceptions.
 */
package hsh.Java.jb;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public final class FileUtil {

    /**
     * Returns null when the read fails; an unknown charset name still throws from Charset.forName.
     */
    public static String readText(String path, String charset) {
        byte[] data = readBytes(path);
        return data == null ? null : new String(data, Charset.forName(charset));
    }

    public static boolean writeText(String path, String text, boolean overwrite, String charset) {
        return writeBytes(path, text.getBytes(Charset.forName(charset)), overwrite);
    }

    /**
     * When overwrite is false and the file exists, it returns false without writing; otherwise
     * Files.write creates the file or truncates it.
     */
    public static boolean writeBytes(String path, byte[] data, boolean overwrite) {
        File file = new File(path);
        if (file.exists() && !overwrite) {
            return false;
        }
        try {
            Files.write(file.toPath(), data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Gives a mutable copy of the lines, or null on an IOException.
     */
    public static ArrayList<String> readLines(String path, String charset) {
        try {
            return new ArrayList<>(Files.readAllLines(new File(path).toPath(), Charset.forName(charset)));
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The existence check runs first, so REPLACE_EXISTING only matters when overwrite is true; a
     * missing source returns false.
     */
    public static boolean copy(String src, String dst, boolean overwrite) {
        File target = new File(dst);
        if (target.exists() && !overwrite) {
            return false;
        }
        try {
            Files.copy(new File(src).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
