/*
 * Collects static helpers over Android framework calls. Each method stands alone and keeps no
 * state.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * The app's utilities: version code, device ids, status bar, bitmaps and dates.
 */
public final class AppUtil {
    /** Version code of the package, 0 when it is not installed. */
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The device id. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A device UUID, the same for every call on one device. */
    public static String getDeviceUuid() {
        // Concatenates four build fields and hashes them into a name-based UUID, so devices
        // sharing brand, device, model and product get the same value.
        return UUID.nameUUIDFromBytes((Build.BRAND + Build.DEVICE + Build.MODEL + Build.PRODUCT).getBytes()).toString();
    }

    /** Lays the content under a translucent status bar, or gives the bar back. */
    public static void setTranslucentStatus(Activity activity, boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Status bar height in pixels. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the framework has no such dimension, giving a height of 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 设置顶部padding: the status bar height above the view's content. */
    public static void setStatusBarPadding(Activity activity, View view) {
        // Replaces the top padding instead of adding to it, so calling twice does not double it.
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(activity), view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Decodes a bitmap resource, sub-sampled, then scaled to the requested size. */
    public static Bitmap decodeBitmap(Context context, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight; no pixels are decoded.
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int sampleSize = 1;
        // Doubles the sample size while halving again still meets both requested sizes. A
        // 4000x3000 resource at 500x500 stops at 4, because 8 would give a height of 375.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // The sampled bitmap is then stretched to exactly reqWidth by reqHeight; the aspect ratio
        // is not kept.
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), resId, options), reqWidth, reqHeight, true);
    }

    /** Formats a time in milliseconds with the pattern. */
    public static String formatDate(long millis, String pattern) {
        // Uses the default locale and time zone. A new formatter per call avoids sharing a
        // SimpleDateFormat across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Parses a date with the pattern to milliseconds, 0 when it does not parse. */
    public static long parseDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            // 0 is also the epoch, so a parse failure and that instant look the same.
            return 0;
        }
    }
}
