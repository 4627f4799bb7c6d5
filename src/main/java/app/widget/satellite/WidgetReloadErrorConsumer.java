/*
 * Error handler for a widget satellite reload. For any Throwable it calls
 * AppWidgetSatelliteProvider.saveAndRefresh to record a failed result with no data, using the
 * widget id, index and refresh flag it was built with. It prints any exception from saving instead
 * of rethrowing it.
 */
package app.widget.satellite;

import android.content.Context;

import cn.torvorio.sitianjian.activity.widgetsatellite.AppWidgetSatelliteProvider;

public final class WidgetReloadErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    public final Context context;

    public final boolean refresh;

    public final int index;

    public final int widgetId;

    /**
     * Parameters come in the order widgetId, index, refresh, which is not the order the fields are
     * declared in.
     */
    public WidgetReloadErrorConsumer(Context context, int widgetId, int index, boolean refresh) {
        this.context = context;
        this.widgetId = widgetId;
        this.index = index;
        this.refresh = refresh;
    }

    @Override
    public void accept(Throwable throwable) {
        try {
            AppWidgetSatelliteProvider.saveAndRefresh(context, false, null, widgetId, index, refresh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
