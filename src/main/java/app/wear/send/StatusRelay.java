/*
 * Adapts the StatusCallback interface to the service by passing all six arguments straight to
 * WearService.sendMessage. AssetFileTask casts its callback to this type to report its statuses.
 */
package app.wear.send;

import android.os.Bundle;

public class StatusRelay implements WearService.StatusCallback {

    public final WearService service;


    public StatusRelay(final WearService service) {
        this.service = service;
    }


    public void onStatus(final int status, final String msg, final String url, final int cache,
                         final int requestCode, final Bundle bundle) {

        this.service.sendMessage(status, msg, url, cache, requestCode, bundle);
    }

}
