package com.vallaren.qianyuan.jiancai.utils.oftenUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes QR code images (ZXing core).
 */
public class QRCodeUtil {

    /**
     * The app's own files folder, on external storage when there is one.
     */
    public static String getFileRoot(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files folder is used then.
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /**
     * Encodes content as a black-on-white QR code of the given size and writes it to filePath as
     * PNG. Returns true when the file was written.
     */
    public static boolean createQRImage(String content, int widthPix, int heightPix, String filePath) {
        // ZXing refuses empty content, so it is turned away before encoding.
        if (content == null || content.isEmpty()) {
            return false;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H keeps the code readable with roughly 30% of it damaged or covered.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Quiet zone of one module instead of ZXing's default four, so the code fills more of the
        // image.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // One colour per pixel, row by row: (x, y) sits at y * widthPix + x, e.g. (5, 2) in a
            // 200-wide image is index 405.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    pixels[y * widthPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, widthPix, heightPix, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                // False when PNG compression fails; the stream is closed either way.
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
