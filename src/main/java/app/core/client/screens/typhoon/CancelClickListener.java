/*
 * A click listener for the configure activity that only calls finish and sets no result of its
 * own, so whichever result the activity already holds is the one returned.
 */
package app.core.client.screens.typhoon;

import android.view.View;

import cn.torvorio.sitianjian.activity.widgettyphoon.AppWidgetTyphoonConfigureActivity;

/**
 * Closes the configure screen with the cancelled result set in onCreate.
 */
public class CancelClickListener implements View.OnClickListener {

    public final AppWidgetTyphoonConfigureActivity activity;

    public CancelClickListener(AppWidgetTyphoonConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
