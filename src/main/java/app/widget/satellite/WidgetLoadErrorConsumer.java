/*
 * Error handler for a widget satellite load. Whatever the Throwable, it calls
 * AppWidgetSatelliteProvider.saveAndRefresh to record a failed load with no data, using the widget
 * id, index and refresh flag it holds. An exception from that call is printed and not rethrown.
 */
package app.widget.satellite;

import android.content.Context;

import cn.torvorio.sitianjian.activity.widgetsatellite.AppWidgetSatelliteProvider;

public final class WidgetLoadErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    public final Context context;

    public final boolean refresh;

    public final int index;

    public final int widgetId;

    /**
     * The parameter order is widgetId, then index, then refresh, which differs from the field
     * order above.
     */
    public WidgetLoadErrorConsumer(Context context, int widgetId, int index, boolean refresh) {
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
