/*
 * Success handler for a widget satellite load. It passes a non-null result to
 * AppWidgetSatelliteProvider.saveAndRefresh with success set to the inverse of the result's error
 * flag, and treats a null result as a failure with no data. It passes on unchanged the widget id,
 * index and refresh flag it was built with, and it prints any exception from saving without
 * rethrowing it.
 */
package app.widget.satellite;

import android.content.Context;

import cn.torvorio.sitianjian.activity.widgetsatellite.AppWidgetSatelliteProvider;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteRequestResultModel;

public final class WidgetLoadSuccessConsumer implements io.reactivex.functions.Consumer<SatelliteRequestResultModel> {

    public final Context context;

    public final boolean refresh;

    public final int index;

    public final int widgetId;

    public WidgetLoadSuccessConsumer(Context context, int widgetId, int index, boolean refresh) {
        this.context = context;
        this.widgetId = widgetId;
        this.index = index;
        this.refresh = refresh;
    }

    @Override
    public void accept(SatelliteRequestResultModel model) {
        try {
            if (model != null) {
                // Example: a model whose isError() is true is saved as saveAndRefresh(context,
                // false, model, ...), so the model is kept.
                AppWidgetSatelliteProvider.saveAndRefresh(context, !model.isError(), model, widgetId, index, refresh);
            } else {
                AppWidgetSatelliteProvider.saveAndRefresh(context, false, null, widgetId, index, refresh);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
