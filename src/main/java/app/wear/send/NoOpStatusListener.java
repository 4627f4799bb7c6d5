/*
 * Connection callbacks whose connect and suspension handlers both do nothing, so neither event
 * starts any work here.
 */
package app.wear.send;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

public final class NoOpStatusListener implements GoogleApiClient.ConnectionCallbacks {

    @Override
    public void onConnected(final Bundle bundle) {
        //empty
    }

    @Override
    public void onConnectionSuspended(final int i) {
        //empty
    }

}
