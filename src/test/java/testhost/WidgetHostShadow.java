package testhost;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The widget host as Android's widget service behaves: an update of a widget id that no host
 * holds (the app passes -1 from its satellite tab) is ignored instead of failing. Held are the ids
 * the manager knows: bound ones and those made by createWidget (which have no provider info).
 */
@Implements(AppWidgetManager.class)
public class WidgetHostShadow extends ShadowAppWidgetManager {
    @Implementation
    @Override
    protected void updateAppWidget(int appWidgetId, RemoteViews views) {
        Map<Integer, ?> held = ReflectionHelpers.getField(this, "widgetInfos");
        if (held.containsKey(appWidgetId)) {
            super.updateAppWidget(appWidgetId, views);
        }
    }
}
