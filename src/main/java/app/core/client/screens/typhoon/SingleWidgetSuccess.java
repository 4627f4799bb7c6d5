/*
 * Adds no behaviour, only a separate type; its constructor hands the context, widget id and
 * animation flag straight to AllWidgetsSuccess.
 */
package app.core.client.screens.typhoon;

import android.content.Context;

/**
 * Used when reloading a single widget. It handles the latest typhoon the same way as AllWidgetsSuccess.
 */
public final class SingleWidgetSuccess extends AllWidgetsSuccess {

    public SingleWidgetSuccess(Context context, int appWidgetId, boolean animation) {
        super(context, appWidgetId, animation);
    }
}
