/*
 * Reads the parent shadow's private widgetInfos map by reflection and forwards the update only for
 * ids found there. Renaming that field in ShadowAppWidgetManager makes every update fail.
 */
package testhost;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The widget host as Android's widget service behaves: an update of a widget id that no host
 * holds (the app passes -1 from its satellite tab) is ignored instead of failing.
 */
@Implements(AppWidgetManager.class)
public class WidgetHostShadow extends ShadowAppWidgetManager {
    @Implementation
    @Override
    protected void updateAppWidget(int appWidgetId, RemoteViews views) {
        // createWidget's ids have a view but no provider info: they are held too
        if (((java.util.Map<?, ?>) ReflectionHelpers.getField(this, "widgetInfos")).containsKey(appWidgetId)) {
            // Forwarding keeps the parent shadow's record of views for ids it holds.
            super.updateAppWidget(appWidgetId, views);
        }
    }
}
