/*
 * Answer channels the service calls back on, one each for a status, a data item and an asset
 * event; Stub registers the object under DESCRIPTOR.
 */
package wearable.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/**
 * The answers of the wearable service to one call.
 */
public interface WearableCallbacks extends IInterface {
    String DESCRIPTOR = "wearable.internal.WearableCallbacks";

    void onStatus(Status status);

    void onDataItem(DataItemParcelable dataItem);

    void onEvent(CallbackEvent event);

    /**
     * An in-process binder: the service calls the callbacks object itself.
     */
    abstract class Stub extends Binder implements WearableCallbacks {
        public Stub() {
            // Lets queryLocalInterface find this object under DESCRIPTOR when it is passed along
            // as a binder.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
