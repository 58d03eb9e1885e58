package com.vallaren.qianyuan.jiancai.utils.oftenUtils;

import android.util.Base64;
import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Text helpers for input fields, plus the Base64 image encoding used by uploads.
 */
public class StringUtils {

    public static boolean EditDataIsEmpty(EditText editText) {
        // Text made only of blanks counts as empty.
        return getEditTextData(editText).isEmpty();
    }

    /**
     * The field's text without leading and trailing blanks.
     */
    public static String getEditTextData(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Reads the image file and returns its bytes as Base64 (DEFAULT flags), or null when the file
     * cannot be read.
     */
    public static String imageToBase64(String path) {
        File file = new File(path);
        // Sized from the file length. A missing file has length 0, and opening it then throws, so
        // null is returned.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked for, so it loops. A file that shrinks stops
            // at end of stream, and only the bytes read are encoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(data, 0, read, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
