/*
 * Adapts a typed listener to the WearableListener binder: onDataChanged wraps the holder in a
 * DataEventRefBuffer and passes it on. The listener must implement DataEventRefBuffer.Listener, or
 * the cast throws ClassCastException.
 */
package wearable.internal;

import android.content.IntentFilter;

import com.google.android.gms.common.data.DataHolder;

/**
 * Holds a data listener for the service: it takes data events (action DATA_CHANGED) for the
 * package and hands them to the listener as a buffer of DataEventRef.
 */
public class ListenerStub<T> extends WearableListener.Stub {
    public final T listener;
    /**
     * Each stub gets its own one-element filter array.
     */
    public final IntentFilter[] filters = {new IntentFilter("com.google.android.gms.wearable.DATA_CHANGED")};
    public final String packageName;

    public ListenerStub(T listener, String packageName) {
        this.listener = listener;
        this.packageName = packageName;
    }

    @Override
    public void onDataChanged(DataHolder holder) {
        ((DataEventRefBuffer.Listener) this.listener).onDataChanged(new DataEventRefBuffer(holder));
    }
}
