/*
 * The binder interface the service uses to push changed items. Stub registers itself under
 * DESCRIPTOR, and asInterface turns a binder back into the listener.
 */
package wearable.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

/**
 * A listener the wearable service hands changed data items to, as rows of a DataHolder.
 */
public interface WearableListener extends IInterface {
    String DESCRIPTOR = "wearable.internal.WearableListener";

    void onDataChanged(DataHolder holder);

    /**
     * An in-process binder: asInterface gives back the listener object itself.
     */
    abstract class Stub extends Binder implements WearableListener {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static WearableListener asInterface(IBinder binder) {
            // Returns null for a null binder and for any binder with no local object under
            // DESCRIPTOR, such as one from another process.
            return binder == null ? null : (WearableListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
