/*
 * A click listener that confirms the configure activity: it reads the widget id, starts that
 * widget's load and returns the id as the activity's result.
 */
package app.core.client.screens.typhoon;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import cn.torvorio.sitianjian.activity.widgettyphoon.AppWidgetTyphoonConfigureActivity;
import cn.torvorio.sitianjian.activity.widgettyphoon.AppWidgetTyphoonProvider;

/**
 * Loads the widget, then returns RESULT_OK with the widget id so Android adds it.
 */
public class GoonClickListener implements View.OnClickListener {

    public final AppWidgetTyphoonConfigureActivity activity;

    public GoonClickListener(AppWidgetTyphoonConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int appWidgetId = AppWidgetTyphoonConfigureActivity.getWidgetId(activity);
        // The application context is passed, since the activity itself finishes a few lines below.
        AppWidgetTyphoonProvider.fetchAndUpdate(activity.context.getApplicationContext(), appWidgetId, false);
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // setResult comes before finish, because a result set after finish is not returned to the
        // caller.
        activity.setResult(Activity.RESULT_OK, resultValue);
        activity.finish();
    }
}
