package app.wear.send;

import android.os.Bundle;

/**
 * Passes each status report to the service's sendMessage with all arguments unchanged and in
 * order.
 */
public class StatusRelay implements WearService.StatusCallback {

    public final WearService service;


    public StatusRelay(final WearService service) {
        this.service = service;
    }


    public void a(final int system, final String msg, final String url, final int cache,
                  final int type, final Bundle bundle) {

        this.service.sendMessage(system, msg, url, cache, type, bundle);
    }

}
