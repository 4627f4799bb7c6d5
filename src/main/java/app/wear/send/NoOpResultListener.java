/*
 * A connection-failure listener that ignores every failure, so a failed client connection triggers
 * nothing here.
 */
package app.wear.send;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class NoOpResultListener implements GoogleApiClient.OnConnectionFailedListener {

    @Override
    public void onConnectionFailed(final ConnectionResult result) {
        //empty
    }

}
