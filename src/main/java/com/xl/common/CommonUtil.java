/*
 * Static helpers that keep no state between calls. They build a store link from a package name,
 * load a font from app assets, check whether a package is installed, fetch a text body over HTTP,
 * and redraw a bitmap at a new size.
 */
package com.xl.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class CommonUtil {
    /**
     * Prefix that a package name is appended to. The two getMarketUrl overloads differ only in
     * where the package name comes from.
     */
    public static final String MARKET_URL = "market://details?id=";

    public static String getMarketUrl(Context context) {
        return MARKET_URL + context.getPackageName();
    }

    public static String getMarketUrl(String packageName) {
        return MARKET_URL + packageName;
    }

    /**
     * The path is resolved inside the app's assets folder. If loading fails for any reason, such
     * as a missing file, the exception is printed and Typeface.DEFAULT is returned, so callers
     * always get a usable typeface.
     */
    public static Typeface getTypeFace(Context context, String url) {
        try {
            return Typeface.createFromAsset(context.getAssets(), url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Typeface.DEFAULT;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that case is turned into false.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the whole body, or null on any IOException after logging it. readLine drops line
     * terminators and nothing is added back, so a body of "a\nb" comes back as "ab". Connecting
     * gives up after 5 s and each read after 30 s.
     */
    public static String loadStringFromURL(String url) {
        HttpURLConnection connection = null;
        try {
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);

            InputStream stream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder builder = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();

            return builder.toString();
        } catch (IOException e) {
            Log.d("CrossPromo", "Exception:\n" + e.getMessage());

            return null;
        } finally {
            // Also releases the stream and reader when a read fails partway.
            if (connection != null) connection.disconnect();
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // ARGB_4444 keeps alpha but stores 16 bits per pixel, half the memory of ARGB_8888, at
        // lower colour precision.
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_4444);

        float x = newWidth;
        float y = newHeight;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Each axis is scaled on its own, so the aspect ratio is not kept. A 200x100 source drawn
        // at 100x100 gives scaleX 0.5 and scaleY 1.0, which squeezes it horizontally.
        float scaleX = x / width;
        float scaleY = y / height;

        Canvas canvas = new Canvas(scaledBitmap);

        Matrix matrix = new Matrix();
        // Each scale maps its source side exactly onto the target side, so both offsets come to
        // zero up to float rounding. In the 200x100 to 100x100 case, (100 - 200*0.5)/2 = 0 and 100
        // - 100*1.0 = 0.
        matrix.postTranslate((x - width * scaleX) / 2, y - height * scaleY);
        // preScale applies the scale before the translation already in the matrix, so source
        // pixels are scaled first and then shifted.
        matrix.preScale(scaleX, scaleY);

        Paint paint = new Paint();

        // Filtering smooths the resampled pixels instead of picking the nearest source pixel.
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, matrix, paint);

        return scaledBitmap;
    }
}
