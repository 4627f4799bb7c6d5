/*
 * Acts as a Glide target that writes a loaded image into one app widget. The caller passes the
 * widget's RemoteViews and id, and each ready resource is set on the image view and pushed to that
 * widget.
 */
package app.widget.satellite;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import cn.torvorio.sitianjian.R;

/**
 * Puts the loaded satellite image into the widget's RemoteViews and updates that widget.
 */
public class WidgetImageTarget extends CustomTarget<Drawable> {
    public final RemoteViews remoteViews;
    public final Context context;
    public final int appWidgetId;

    public WidgetImageTarget(RemoteViews remoteViews, Context context, int appWidgetId) {
        this.remoteViews = remoteViews;
        this.context = context;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The resource must be a BitmapDrawable; any other drawable fails this cast.
        remoteViews.setImageViewBitmap(R.id.satellite_piv, ((BitmapDrawable) resource).getBitmap());
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Nothing here refers to the drawable after it is set, so there is nothing to drop.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
