/*
 * Holds the WearService given at construction and hands it each context and intent unchanged. It
 * neither filters intents nor catches exceptions, so what arrives depends only on how the receiver
 * is registered.
 */
package app.wear.send;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Every broadcast received is handed to the owning service's dispatchIntent.
 */
public class EventReceiver extends BroadcastReceiver {

    public final WearService service;


    public EventReceiver(final WearService service) {
        this.service = service;
    }


    @Override
    public void onReceive(final Context context, final Intent intent) {

        this.service.dispatchIntent(context, intent);
    }

}
