/*
 * A Runnable that draws one widget's track image off the main thread and applies it on the main
 * thread. It snapshots the provider's views, widget id, point index and model when built, draws
 * points 0 to that index on a copy of the shared map, and posts the result. NEWEST is written by
 * each constructor and read in the posted step, so only a widget's latest render updates it.
 */
package app.core.client.screens.typhoon;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.widget.RemoteViews;

import util.AppUtil;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.widgettyphoon.AppWidgetTyphoonProvider;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataModel;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;

/**
 * Draws the track up to the provider's current point on the map, with the typhoon icon on that
 * point, as the typhoon tab does, and puts it into the widget's image.
 */
public class ImageLoadTask implements Runnable {

    /**
     * The views of each widget's newest render; set and read on the main thread.
     */
    private static final SparseArray<RemoteViews> NEWEST = new SparseArray<>();

    /**
     * Field initialisers run before the constructor body, so these four values are read from the
     * provider once, at construction, and NEWEST records this task's own views.
     */
    private final RemoteViews views = AppWidgetTyphoonProvider.currentViews;

    private final int appWidgetId = AppWidgetTyphoonProvider.currentWidgetId;

    private final int index = AppWidgetTyphoonProvider.currentIndex;

    private final TyphoonDetailDataRequestResultModel result = AppWidgetTyphoonProvider.currentModel;

    /**
     * Made by renderWidget on the main thread, right after it set the provider's fields, so the
     * task keeps that render's widget, views, index and data while later renders change them.
     */
    public ImageLoadTask() {
        NEWEST.put(appWidgetId, views);
    }

    @Override
    public void run() {
        try {
            // The map and the icon are decoded once and kept by the provider.
            if (AppWidgetTyphoonProvider.typhoonBitmap == null) {
                DisplayMetrics dm = AppWidgetTyphoonProvider.appContext.getResources().getDisplayMetrics();
                // The map is decoded at the screen's width with a 7:4 ratio; e.g. a
                // 1080-pixel-wide screen asks for 1080 × 617, as 4320 / 7 truncates to 617.
                AppWidgetTyphoonProvider.typhoonBitmap = AppUtil.decodeBitmap(AppWidgetTyphoonProvider.appContext, R.mipmap.typhoon_map, dm.widthPixels, dm.widthPixels * 4 / 7);
            }
            if (AppWidgetTyphoonProvider.typhoonBitmapSmall == null) {
                AppWidgetTyphoonProvider.typhoonBitmapSmall = AppUtil.decodeBitmap(AppWidgetTyphoonProvider.appContext, R.mipmap.tornado_128, 90, 90);
            }
            // Drawing goes onto a mutable ARGB_8888 copy, so the cached map stays blank for later
            // tasks.
            Bitmap track = AppWidgetTyphoonProvider.typhoonBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(track);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            // x and y keep the last drawn point for the icon; if index is below 0 the loop draws
            // nothing, so they stay 0 and the icon goes to the top-left corner.
            float x = 0;
            float y = 0;
            for (int i = 0; i <= index; i++) {
                TyphoonDetailDataModel model = result.getData().get(i);
                // The map spans 105 longitude units across and 60 latitude units down.
                x = model.getFixedJd() * (track.getWidth() / 105.0f);
                y = model.getFixedWd() * (track.getHeight() / 60.0f);
                canvas.drawCircle(x, y, model.getFLPointRadius(), model.getFLPaint(AppWidgetTyphoonProvider.appContext, paint));
            }
            Bitmap icon = AppWidgetTyphoonProvider.typhoonBitmapSmall;
            // The icon is centred horizontally on the last point, with its bottom edge on that
            // point.
            canvas.drawBitmap(icon, x - icon.getWidth() / 2.0f, y - icon.getHeight(), new Paint());
            AppWidgetTyphoonProvider.latestBitmap = track;
            new Handler(AppWidgetTyphoonProvider.appContext.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A newer render of this widget replaced these views (and cancelled their
                    // PendingIntents); its own task sets the image.
                    if (views != NEWEST.get(appWidgetId)) {
                        return;
                    }
                    views.setImageViewBitmap(R.id.typhoon_piv, track);
                    AppWidgetManager.getInstance(AppWidgetTyphoonProvider.appContext).updateAppWidget(appWidgetId, views);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
