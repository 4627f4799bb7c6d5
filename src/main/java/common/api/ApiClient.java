/*
 * Keeps its connection state under its own lock: client is null until a bind succeeds and again
 * after a disconnect, failed turns true when binding fails, and queue holds calls made while
 * neither is known. connect starts the bind. onServiceConnected or fail then drains the queue,
 * running or failing those calls outside the lock, and notifies the callbacks or failure
 * listeners.
 */
package common.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import wearable.internal.DataEventRefBuffer;
import wearable.internal.HandlerRegistry;
import wearable.internal.ListenerStub;
import wearable.internal.WearService;
import wearable.internal.WearableServiceClient;

/**
 * Client of the wearable service. connect() binds to the service by intent; calls enqueued
 * before the connection run once it is made, and fail (as do later ones) if it cannot be made.
 * Data listeners added here are (re-)added to the service on every connection.
 */
public class ApiClient implements ServiceConnection {
    private final Context context;
    private final List<GoogleApiClient.ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    private final List<GoogleApiClient.OnConnectionFailedListener> failedListeners = new ArrayList<>();
    private final List<PendingCall> queue = new ArrayList<>();
    public final HandlerRegistry<DataEventRefBuffer.Listener> listeners = new HandlerRegistry<>();
    private ServiceApi.Client client;
    private boolean failed;
    private IBinder binder;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * The intent the wearable service is bound with.
     */
    public static Intent serviceIntent() {
        return new Intent("com.google.android.gms.wearable.BIND").setPackage("com.google.android.gms");
    }

    public ApiClient addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callbacks) {
        this.connectionCallbacks.add(callbacks);
        return this;
    }

    public ApiClient addOnConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        this.failedListeners.add(listener);
        return this;
    }

    /**
     * Adds a listener of data events; one added while connected is added to the service at once.
     */
    public ApiClient addListener(DataEventRefBuffer.Listener listener) {
        synchronized (this.listeners.listeners) {
            this.listeners.listeners.put(listener, new ListenerStub<>(listener, this.context.getPackageName()));
        }
        // binder is only set once a connection has been made, so before that the new listener
        // waits for onServiceConnected.
        if (this.binder != null) {
            this.listeners.onPostInit(this.binder);
        }
        return this;
    }

    public void connect() {
        // BIND_AUTO_CREATE starts the service if needed. A false return means nothing could be
        // bound, so the failure path runs at once.
        if (!this.context.bindService(serviceIntent(), this, Context.BIND_AUTO_CREATE)) {
            fail();
        }
    }

    public synchronized boolean isConnected() {
        return this.client != null;
    }

    public <T extends PendingCall> T enqueue(T call) {
        ServiceApi.Client client;
        synchronized (this) {
            client = this.client;
            // A call is queued only while the outcome is open. The queue is drained in the same
            // lock that sets client or failed, so no call is left in it. Between a disconnect and
            // the next connection, calls queue again.
            if (client == null && !this.failed) {
                this.queue.add(call);
                return call;
            }
        }
        // Executing or failing happens outside the lock, so a call's own code never runs while it
        // is held.
        if (client == null) {
            call.setResult(call.createFailedResult(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        } else {
            call.execute(client);
        }
        return call;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A null binder is treated as a failed bind.
        if (binder == null) {
            fail();
            return;
        }
        this.binder = binder;
        this.listeners.onPostInit(binder);
        List<PendingCall> queued;
        synchronized (this) {
            // A new client wraps the binder on every connection.
            this.client = new WearableServiceClient(WearService.Stub.asInterface(binder));
            queued = new ArrayList<>(this.queue);
            this.queue.clear();
        }
        // Queued calls run in the order they were enqueued, before the connection callbacks are
        // told.
        for (PendingCall call : queued) {
            call.execute(this.client);
        }
        for (GoogleApiClient.ConnectionCallbacks callbacks : this.connectionCallbacks) {
            // onConnected gets no connection hint bundle.
            callbacks.onConnected(null);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (this) {
            this.client = null;
        }
        for (GoogleApiClient.ConnectionCallbacks callbacks : this.connectionCallbacks) {
            callbacks.onConnectionSuspended(GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED);
        }
    }

    /**
     * No service answered the intent: queued calls fail as not connected, the listeners are told.
     */
    private void fail() {
        List<PendingCall> queued;
        synchronized (this) {
            // failed is never cleared, so every later enqueue fails at once as not connected.
            this.failed = true;
            queued = new ArrayList<>(this.queue);
            this.queue.clear();
        }
        for (PendingCall call : queued) {
            call.setResult(call.createFailedResult(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        }
        // Failure listeners always get SERVICE_MISSING, whatever kept the bind from working.
        ConnectionResult result = new ConnectionResult(ConnectionResult.SERVICE_MISSING);
        for (GoogleApiClient.OnConnectionFailedListener listener : this.failedListeners) {
            listener.onConnectionFailed(result);
        }
    }
}
