/*
 * Main-thread step of WidgetRefreshTask: it redraws one widget from a parsed satellite result by
 * calling AppWidgetSatelliteProvider.updateWidget with the task's context and widget id, and
 * prints any exception instead of letting it escape the handler.
 */
package app.widget.satellite;

import cn.torvorio.sitianjian.activity.widgetsatellite.AppWidgetSatelliteProvider;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteRequestResultModel;

public class WidgetUpdateRunnable implements Runnable {

    public final WidgetRefreshTask task;

    public final SatelliteRequestResultModel model;

    public WidgetUpdateRunnable(WidgetRefreshTask task, SatelliteRequestResultModel model) {
        this.task = task;
        this.model = model;
    }


    @Override
    public void run() {
        try {
            // Only the task's context and appWidgetId are read here; the model is the one the task
            // parsed, and the task posts the same model for every frame.
            AppWidgetSatelliteProvider.updateWidget(task.context, task.appWidgetId, model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
