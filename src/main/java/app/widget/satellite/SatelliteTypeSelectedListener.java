/*
 * Handles the user's choice of a satellite type in the widget configuration activity. It stores
 * the chosen type id under the activity's widget id, asks AppWidgetSatelliteProvider to request
 * satellite data for that widget, and then returns RESULT_OK with the widget id and closes the
 * activity. The steps run in that order, so the type is stored before the request is made.
 */
package app.widget.satellite;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import cn.torvorio.sitianjian.activity.widgetsatellite.AppWidgetSatelliteConfigureActivity;
import cn.torvorio.sitianjian.activity.widgetsatellite.AppWidgetSatelliteProvider;
import cn.torvorio.sitianjian_lib.repository.bean.SupportedSatelliteTypeModel;

public class SatelliteTypeSelectedListener implements SatelliteTypeAdapter.OnTypeSelectedListener {

    public final AppWidgetSatelliteConfigureActivity activity;

    public SatelliteTypeSelectedListener(AppWidgetSatelliteConfigureActivity activity) {
        this.activity = activity;
    }

    public void onTypeSelected(SupportedSatelliteTypeModel model, int position) {
        int typeId = model.getTypeId();

        // 记录
        AppWidgetSatelliteConfigureActivity.setSatelliteIndex(activity.context, AppWidgetSatelliteConfigureActivity.getAppWidgetId(activity), typeId);

        // 下载卫星
        AppWidgetSatelliteProvider.requestSatellite(activity.context.getApplicationContext(), AppWidgetSatelliteConfigureActivity.getAppWidgetId(activity), false);

        // 成功
        Intent resultValue = new Intent();
        // EXTRA_APPWIDGET_ID is the extra that an app widget configuration activity returns to
        // tell the host which widget it set up.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetSatelliteConfigureActivity.getAppWidgetId(activity));
        activity.setResult(Activity.RESULT_OK, resultValue);
        activity.finish();
    }
}
