/*
 * Adds no behaviour, only a separate type; its constructor passes all three values straight to
 * AllWidgetsError.
 */
package app.core.client.screens.typhoon;

import android.content.Context;

/**
 * Used when reloading a single widget. It handles a failed load the same way as AllWidgetsError.
 */
public final class SingleWidgetError extends AllWidgetsError {

    public SingleWidgetError(Context context, int appWidgetId, boolean animation) {
        super(context, appWidgetId, animation);
    }
}
