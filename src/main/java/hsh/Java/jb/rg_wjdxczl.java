package hsh.Java.jb;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public final class rg_wjdxczl {

    public static String rg_n12572(String path, String charset) {
        byte[] data = rg_n12570(path);
        return data == null ? null : new String(data, Charset.forName(charset));
    }

    public static boolean rg_n12582(String path, String text, boolean overwrite, String charset) {
        return rg_n12578(path, text.getBytes(Charset.forName(charset)), overwrite);
    }

    public static boolean rg_n12578(String path, byte[] data, boolean overwrite) {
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

    public static ArrayList<String> rg_n12575(String path, String charset) {
        try {
            return new ArrayList<>(Files.readAllLines(new File(path).toPath(), Charset.forName(charset)));
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] rg_n12570(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean rg_n12566(String src, String dst, boolean overwrite) {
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
