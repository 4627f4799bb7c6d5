/*
 * Carries a listener registration to the wearable service: the binder listener, its intent
 * filters, the package name and an optional tag, serialized by AddListenerRequestCreator.
 */
package wearable.internal;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class AddListenerRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AddListenerRequest> CREATOR = new AddListenerRequestCreator();
    public final IntentFilter[] filters;
    public final WearableListener listener;
    public final String packageName;
    public final String tag;

    /**
     * The stub itself serves as the listener, and its filters and package name are copied from it;
     * tag stays null.
     */
    public AddListenerRequest(ListenerStub<?> listenerHolder) {
        this.listener = listenerHolder;
        this.filters = listenerHolder.filters;
        this.packageName = listenerHolder.packageName;
        this.tag = null;
    }

    /**
     * Builds a request from a raw binder; a null binder gives a null listener instead of a proxy.
     */
    public AddListenerRequest(IBinder listener, IntentFilter[] filters, String packageName, String tag) {
        this.listener = listener != null ? WearableListener.Stub.asInterface(listener) : null;
        this.filters = filters;
        this.packageName = packageName;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AddListenerRequestCreator.writeAddListenerRequest(this, dest, flags);
    }
}
