/*
 * Everything stays in memory in this process and reaches no other node. putData answers at once
 * but tells no listener, unlike Play services, whose data listeners also hear of changes made on
 * their own node, so only watchPut produces data events.
 */
package wearhost;

import android.content.ComponentName;
import android.content.ContentValues;
import android.net.Uri;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.WearableStatusCodes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import wearable.internal.AddListenerRequest;
import wearable.internal.CallbackEvent;
import wearable.internal.DataEventRefBuffer;
import wearable.internal.DataItemParcelable;
import wearable.internal.ItemParcelable;
import wearable.internal.WearService;
import wearable.internal.WearableCallbacks;

/**
 * Stand-in for Play services' wearable service and for the watch beyond it (there is no Play
 * services app here), in-process: it keeps the data items put to it and answers each with a
 * status, keeps assets' bytes under their digests and serves them as file descriptors, keeps the
 * listeners added to it (a re-added listener replaces itself); as the watch, watchPut hands a data
 * item to every listener as a "changed" data event. The ApiClient reaches it by binding to
 * ApiClient.serviceIntent(): register it for that intent (under Robolectric:
 * ShadowApplication.setComponentNameAndServiceForBindServiceForIntent with COMPONENT).
 */
public class WearHost extends WearService.Stub {
    public static final ComponentName COMPONENT = new ComponentName("com.google.android.gms", "com.google.android.gms.wearable.WearableService");
    public final Map<Uri, PutDataRequest> items = new LinkedHashMap<>();
    public final Map<String, byte[]> assets = new HashMap<>();
    public final Map<IBinder, AddListenerRequest> listeners = new LinkedHashMap<>();

    @Override
    public void putData(WearableCallbacks callbacks, PutDataRequest request) {
        keep(request);
        callbacks.onDataItem(new DataItemParcelable(CommonStatusCodes.SUCCESS, new ItemParcelable(request.getUri(), request.getData())));
    }

    /**
     * The bytes go to a temporary file that is opened read-only and then deleted: the descriptor
     * alone keeps them.
     */
    @Override
    public void getFdForAsset(WearableCallbacks callbacks, Asset asset) {
        byte[] bytes;
        synchronized (this) {
            bytes = this.assets.get(asset.getDigest());
        }
        if (bytes == null) {
            callbacks.onEvent(new CallbackEvent(WearableStatusCodes.ASSET_UNAVAILABLE, null));
            return;
        }
        try {
            File file = File.createTempFile("asset", null);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            file.delete();
            callbacks.onEvent(new CallbackEvent(CommonStatusCodes.SUCCESS, fd));
        } catch (IOException e) {
            callbacks.onEvent(new CallbackEvent(CommonStatusCodes.INTERNAL_ERROR, null));
        }
    }

    @Override
    public void addListener(WearableCallbacks callbacks, AddListenerRequest request) {
        synchronized (this) {
            this.listeners.put(request.listener.asBinder(), request);
        }
        callbacks.onStatus(Status.RESULT_SUCCESS);
    }

    /**
     * Acting as the watch: puts the data item, then gives each listener a DataHolder in the
     * columns of DataEventRefBuffer: the event row, then one row per asset (key and digest).
     */
    public void watchPut(PutDataRequest request) {
        Map<String, String> digests = keep(request);
        ArrayList<AddListenerRequest> targets;
        synchronized (this) {
            targets = new ArrayList<>(this.listeners.values());
        }
        for (AddListenerRequest target : targets) {
            DataHolder.Builder rows = DataHolder.builder(DataEventRefBuffer.COLUMNS);
            ContentValues event = new ContentValues();
            event.put("path", request.getUri().toString());
            event.put("event_type", DataEvent.TYPE_CHANGED);
            event.put("data", request.getData());
            rows.withRow(event);
            for (Map.Entry<String, String> digest : digests.entrySet()) {
                ContentValues asset = new ContentValues();
                asset.put("asset_key", digest.getKey());
                asset.put("asset_id", digest.getValue());
                rows.withRow(asset);
            }
            target.listener.onDataChanged(rows.build(CommonStatusCodes.SUCCESS));
        }
    }

    /**
     * Keeps the item, and the bytes of its assets under their SHA-1 digests; gives each asset key
     * with its digest.
     */
    private synchronized Map<String, String> keep(PutDataRequest request) {
        this.items.put(request.getUri(), request);
        Map<String, String> digests = new LinkedHashMap<>();
        for (Map.Entry<String, Asset> entry : request.getAssets().entrySet()) {
            byte[] bytes = entry.getValue().zza();
            String digest = bytes == null ? entry.getValue().getDigest() : sha1(bytes);
            if (bytes != null) {
                this.assets.put(digest, bytes);
            }
            digests.put(entry.getKey(), digest);
        }
        return digests;
    }

    private static String sha1(byte[] bytes) {
        try {
            return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
