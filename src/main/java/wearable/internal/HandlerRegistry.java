/*
 * Keeps listener stubs keyed by caller object and, once the service binder is available, sends an
 * add-listener request for each stub.
 */
package wearable.internal;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class HandlerRegistry<T> {
    public final Map<T, ListenerStub<T>> listeners = new HashMap();

    /**
     * Runs under the map's monitor, so code locking the same map cannot change it mid-loop; one
     * AddListenerCallback serves every request, and a RemoteException for one stub is logged while
     * the loop moves on to the next.
     */
    public void onPostInit(IBinder wearService) {
        synchronized (this.listeners) {
            WearService service = WearService.Stub.asInterface(wearService);
            AddListenerCallback callbacks = new AddListenerCallback();
            for (Map.Entry<T, ListenerStub<T>> entry : this.listeners.entrySet()) {
                ListenerStub<T> handler = entry.getValue();
                try {
                    service.addListener(callbacks, new AddListenerRequest(handler));
                    if (Log.isLoggable("WearableClient", Log.VERBOSE)) {
                        String key = String.valueOf(entry.getKey());
                        String value = String.valueOf(handler);
                        // 27 is the length of "onPostInitHandler: added: " plus the slash; 32
                        // below counts "onPostInitHandler: Didn't add: " and the slash the same
                        // way.
                        Log.d("WearableClient", new StringBuilder((key.length() + 27) + value.length()).append("onPostInitHandler: added: ").append(key).append("/").append(value).toString());
                    }
                } catch (RemoteException re) {
                    String key = String.valueOf(entry.getKey());
                    String value = String.valueOf(handler);
                    Log.d("WearableClient", new StringBuilder((key.length() + 32) + value.length()).append("onPostInitHandler: Didn't add: ").append(key).append("/").append(value).toString());
                }
            }
        }
    }
}
