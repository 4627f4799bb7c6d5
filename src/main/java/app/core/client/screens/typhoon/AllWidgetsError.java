/*
 * An RxJava error consumer for one widget's load that keeps the context, widget id and animation
 * flag it was built with.
 */
package app.core.client.screens.typhoon;

import android.content.Context;

import cn.torvorio.sitianjian.activity.widgettyphoon.AppWidgetTyphoonProvider;

/**
 * Reports a failed load on one of all placed widgets as a failure with no data.
 */
public class AllWidgetsError implements io.reactivex.functions.Consumer<Throwable> {

    public final Context context;

    public final int appWidgetId;

    public final boolean animation;

    public AllWidgetsError(Context context, int appWidgetId, boolean animation) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.animation = animation;
    }

    @Override
    public void accept(Throwable throwable) {
        try {
            // The throwable is never read, so every failure renders alike, with success false and
            // a null model; any exception from this call is printed and dropped.
            AppWidgetTyphoonProvider.saveAndRender(context, false, null, appWidgetId, animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
