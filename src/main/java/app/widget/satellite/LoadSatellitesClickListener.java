/*
 * Click listener that starts loading the satellite type list: it gets the configuration activity's
 * presenter through a static accessor, treats it as a SatellitePresenter, and passes the
 * activity's context to loadSatelliteTypes.
 */
package app.widget.satellite;

import android.view.View;

import cn.torvorio.sitianjian.activity.widgetsatellite.AppWidgetSatelliteConfigureActivity;

public class LoadSatellitesClickListener implements View.OnClickListener {

    public final AppWidgetSatelliteConfigureActivity activity;

    public LoadSatellitesClickListener(AppWidgetSatelliteConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if the activity holds a presenter of any other type.
        SatellitePresenter presenter = (SatellitePresenter) AppWidgetSatelliteConfigureActivity.getPresenter(activity);
        presenter.loadSatelliteTypes(activity.context);
    }
}
