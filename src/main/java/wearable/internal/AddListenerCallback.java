/*
 * Receives the service's status for an addListener call and logs a warning on any non-success
 * status, taking no other action.
 */
package wearable.internal;

import android.util.Log;

import com.google.android.gms.common.api.Status;

/**
 * The service's answer to re-adding a listener; a failure is only logged.
 */
public class AddListenerCallback extends AbstractCallback {
    @Override
    public void onStatus(Status status) {
        if (!status.isSuccess()) {
            Log.w("WearableClient", "addListener failed: " + status);
        }
    }
}
