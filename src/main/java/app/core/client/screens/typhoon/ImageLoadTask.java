package app.core.client.screens.typhoon;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import b.s.O;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.widgettyphoon.AppWidgetTyphoonProvider;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataModel;

/**
 * Draws the track up to the provider's current point on the map, with the typhoon icon on that
 * point, as the typhoon tab does, and puts it into the widget's image.
 */
public class ImageLoadTask implements Runnable {

    @Override
    public void run() {
        try {
            // The views are changed and sent on the main thread, where renderWidget fills them
            // too; they are taken before drawing, so a newer render is seen below.
            final RemoteViews views = AppWidgetTyphoonProvider.currentViews;
            final int appWidgetId = AppWidgetTyphoonProvider.currentWidgetId;
            // The map and the icon are decoded once and kept by the provider.
            if (AppWidgetTyphoonProvider.typhoonBitmap == null) {
                DisplayMetrics dm = AppWidgetTyphoonProvider.appContext.getResources().getDisplayMetrics();
                AppWidgetTyphoonProvider.typhoonBitmap = O.a(AppWidgetTyphoonProvider.appContext, R.mipmap.typhoon_map, dm.widthPixels, dm.widthPixels * 4 / 7);
            }
            if (AppWidgetTyphoonProvider.typhoonBitmapSmall == null) {
                AppWidgetTyphoonProvider.typhoonBitmapSmall = O.a(AppWidgetTyphoonProvider.appContext, R.mipmap.tornado_128, 90, 90);
            }
            Bitmap track = AppWidgetTyphoonProvider.typhoonBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(track);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            float x = 0;
            float y = 0;
            for (int i = 0; i <= AppWidgetTyphoonProvider.currentIndex; i++) {
                TyphoonDetailDataModel model = AppWidgetTyphoonProvider.currentModel.getData().get(i);
                // The map spans 105 longitude units across and 60 latitude units down.
                x = model.getFixedJd() * (track.getWidth() / 105.0f);
                y = model.getFixedWd() * (track.getHeight() / 60.0f);
                canvas.drawCircle(x, y, model.getFLPointRadius(), model.getFLPaint(AppWidgetTyphoonProvider.appContext, paint));
            }
            Bitmap icon = AppWidgetTyphoonProvider.typhoonBitmapSmall;
            canvas.drawBitmap(icon, x - icon.getWidth() / 2.0f, y - icon.getHeight(), new Paint());
            AppWidgetTyphoonProvider.latestBitmap = track;
            new Handler(AppWidgetTyphoonProvider.appContext.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A newer render replaced these views (and cancelled their PendingIntents);
                    // its own task sets the image.
                    if (views != AppWidgetTyphoonProvider.currentViews) {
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
