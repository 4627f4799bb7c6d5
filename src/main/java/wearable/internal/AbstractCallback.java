/*
 * Base for wearable service callbacks in which each of the three callback methods throws
 * UnsupportedOperationException, so a subclass overrides only the calls it expects to receive.
 */
package wearable.internal;

import com.google.android.gms.common.api.Status;

public abstract class AbstractCallback extends WearableCallbacks.Stub {
    @Override
    public void onStatus(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDataItem(DataItemParcelable dataItem) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEvent(CallbackEvent event) {
        throw new UnsupportedOperationException();
    }
}
