/*
 * Click listener that closes the satellite widget configuration activity by calling finish on it;
 * it sets no result of its own before finishing.
 */
package app.widget.satellite;

import android.view.View;

import cn.torvorio.sitianjian.activity.widgetsatellite.AppWidgetSatelliteConfigureActivity;

public class CancelClickListener implements View.OnClickListener {

    public final AppWidgetSatelliteConfigureActivity activity;

    public CancelClickListener(AppWidgetSatelliteConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
