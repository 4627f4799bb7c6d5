/*
 * Defines the in-process wearable service: three calls, each answering through a
 * WearableCallbacks, and a Stub whose constructor registers it under DESCRIPTOR.
 */
package wearable.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.PutDataRequest;

/**
 * The wearable service the client binds to. Each call answers through the given callbacks.
 */
public interface WearService extends IInterface {
    String DESCRIPTOR = "wearable.internal.WearService";

    /**
     * Answers with onDataItem, whose id is the status code.
     */
    void putData(WearableCallbacks callbacks, PutDataRequest request);

    /**
     * Answers with onEvent, carrying the status code and the asset's file descriptor.
     */
    void getFdForAsset(WearableCallbacks callbacks, Asset asset);

    /**
     * Answers with onStatus.
     */
    void addListener(WearableCallbacks callbacks, AddListenerRequest request) throws RemoteException;

    /**
     * An in-process binder: asInterface gives back the service object itself.
     */
    abstract class Stub extends Binder implements WearService {
        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface find this object, so
            // asInterface only finds objects registered this way.
            attachInterface(this, DESCRIPTOR);
        }

        public static WearService asInterface(IBinder binder) {
            // A binder from another process, or one registered under a different descriptor, gives
            // null here rather than a proxy.
            return binder == null ? null : (WearService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
