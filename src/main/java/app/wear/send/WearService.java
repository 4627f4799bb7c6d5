/*
 * Abstract base for a Wearable listener service that sends and receives data items through one
 * static ApiClient. onCreate builds that client, registers the service for data events, registers
 * a broadcast receiver using the filter that subclasses fill in, and then starts InitTask on a new
 * thread. Each static send method starts a new thread for its sender and returns at once, so
 * results come to the callback from another thread. Changed data events go to the subclass's
 * handlePath first. The service handles the toast and file paths itself only when handlePath
 * declines them.
 */
package app.wear.send;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.WearableListenerService;

import common.api.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import wearable.internal.DataEventRef;
import wearable.internal.DataEventRefBuffer;
import wearable.internal.WearableImpl;

public abstract class WearService extends WearableListenerService implements DataEventRefBuffer.Listener {
    /**
     * Null until initClient runs. It is static, so every service instance and every sender thread
     * uses this one client.
     */
    public static ApiClient client;
    public Context context;
    public Handler handler;
    public BroadcastReceiver receiver;
    public IntentFilter filter;

    /**
     * JsonSendTask and ReplyForwarder cast this callback to ImageUploadListener before calling it.
     */
    public interface ResultCallback {
        void onResult(boolean success, boolean canceled);

        void onError(String msg, Exception e);
    }

    public interface StatusCallback {
        void onStatus(int status, String msg, String url, int cache, int requestCode, Bundle bundle);
    }

    /**
     * dispatchIntent calls this only for intents that have a non-empty action.
     */
    public abstract boolean handleCustomIntent(Context context, Intent intent);

    /**
     * Returning true claims the path and skips the built-in toast and file handling. mode is the
     * item's "stw" int, which is 0 when the key is missing.
     */
    public abstract boolean handlePath(String path, DataEventRef event, int mode);

    public abstract boolean isConnected();

    public abstract void sendMessage(int what, String text, String extra, int arg1, int arg2, Bundle data);

    public abstract void configureFilter(IntentFilter filter);

    public abstract void startWorker();

    public abstract void stopWorker();

    /**
     * Each call creates an unpooled thread, so many calls at once mean many threads.
     */
    public static void sendWeatherAsync(String json, ResultCallback resultCallback) {
        new Thread(new WeatherSender(json, resultCallback)).start();
    }

    public static void sendTyphoonListAsync(String json, ResultCallback resultCallback) {
        new Thread(new TyphoonListSender(json, resultCallback)).start();
    }

    public static void sendTyphoonDetailAsync(int idCode, String json, ResultCallback resultCallback) {
        new Thread(new TyphoonDetailSender(idCode, json, resultCallback)).start();
    }

    public static void sendSatelliteTypesAsync(String json, ResultCallback resultCallback) {
        new Thread(new JsonSendTask(json, resultCallback)).start();
    }

    public static void sendSatelliteDetailAsync(int typeId, String json, ResultCallback resultCallback) {
        new Thread(new SatelliteDetailSender(typeId, json, resultCallback)).start();
    }

    public static void sendSatelliteImageAsync(String url, String text, String imagePath, ResultCallback resultCallback) {
        new Thread(new SatelliteImageSender(url, text, imagePath, resultCallback)).start();
    }

    public static void sendAddressAsync(String json, ResultCallback resultCallback) {
        new Thread(new AddressSender(json, resultCallback)).start();
    }

    /**
     * The client is built only once. Later calls do nothing while it is non-null.
     */
    public static void initClient(Context context) {
        if (client == null) {
            try {
                // The client is assigned before connect runs. If connect throws, the client stays
                // set but unconnected. If the constructor throws, the client stays null.
                client = new ApiClient(context).addConnectionCallbacks(new NoOpStatusListener()).addOnConnectionFailedListener(new NoOpResultListener());
                client.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.handler = new Handler();
        this.context = getApplicationContext();
        initClient(this.context);
        // The data events of the watch reach this service through the client.
        client.addListener(this);
        // The filter must be filled by configureFilter before registerReceiver, because
        // registration uses the actions it holds at that moment.
        this.filter = new IntentFilter();
        configureFilter(this.filter);
        this.receiver = new EventReceiver(this);
        registerReceiver(this.receiver, this.filter);
        // InitTask runs off the main thread, after the client, listener and receiver are all in
        // place.
        new Thread(new InitTask(this)).start();
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. That is caught here so super.onDestroy still runs.
            unregisterReceiver(this.receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public final void dispatchIntent(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            // Null intents, null actions and empty actions never reach handleCustomIntent.
            if (!TextUtils.isEmpty(action) && !handleCustomIntent(context, intent)) {
                action.getClass();
            }
        }
    }

    /**
     * Encodes the bitmap as PNG into memory and wraps the bytes as an Asset. It returns null for a
     * null bitmap or when encoding fails.
     */
    public static Asset bitmapToAsset(Bitmap bitmap, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        if (bitmap == null) {
            return null;
        }
        // A quality outside 1 to 100 falls back to 60. For example, 0 becomes 60 and 150 becomes
        // 60, while 100 is kept.
        if (quality <= 0 || quality > 100) {
            quality = 60;
        }
        Asset asset;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, byteArrayOutputStream);
            asset = Asset.createFromBytes(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e2) {
                }
            }
            // Ordinary exceptions give null. Errors and other Throwables are rethrown after the
            // stream is closed.
            return null;
        } catch (Throwable th) {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e3) {
                }
            }
            throw th;
        }
        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
        }
        return asset;
    }

    public static File saveAsset(Asset asset, String path, String fileName) {
        if (asset == null) {
            return null;
        }
        try {
            // path is treated as a folder unless it already ends with fileName. For example,
            // "/data/x" with "a.png" becomes "/data/x/a.png", and an existing "/data/x/a.png"
            // becomes "/data/x/a.png_1".
            if (!path.endsWith(fileName)) {
                path = path + "/" + fileName;
            }
            // An existing file is not overwritten; the copy gets a "_1" suffix instead
            if (new File(path).exists()) {
                path = path + "_1";
            }
            // await blocks the calling thread until the descriptor result for the asset arrives.
            WearableImpl.FdResult fdResult = (WearableImpl.FdResult) new WearableImpl().getFdForAsset(client, asset).await();
            // Once released is set the stream is never read; the throw is caught below and null is
            // returned.
            if (fdResult.released) {
                throw new IllegalStateException("Cannot access the input stream after release().");
            }
            InputStream inputStream;
            // A result without a file descriptor gives no stream, and the method returns null.
            if (fdResult.fd == null) {
                inputStream = null;
            } else {
                // The stream is made once and kept in inputStream, so later reads reuse it instead of
                // wrapping fd again.
                if (fdResult.inputStream == null) {
                    fdResult.inputStream = new ParcelFileDescriptor.AutoCloseInputStream(fdResult.fd);
                }
                inputStream = fdResult.inputStream;
            }
            if (inputStream == null) {
                return null;
            }
            // Both streams are closed also when the copy fails.
            try (InputStream in = inputStream; FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                // The copy reads up to 1024 bytes at a time and writes only the count actually
                // read, stopping at end of stream (-1).
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = in.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            }
            // The returned File names the path actually written, which may carry the "_1" suffix.
            return new File(path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDataChanged(DataEventRefBuffer events) {
        for (DataEventRef event : events) {
            // Only changed events go on to path handling; every other value is skipped.
            if (event.getType() == DataEvent.TYPE_DELETED || event.getType() != DataEvent.TYPE_CHANGED) {
                continue;
            }
            // Items whose URI has no path or an empty path are skipped.
            String path = event.getDataItem().getUri().getPath();
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            DataItem item = event.getDataItem();
            // The DataMapItem is built once and reused for the "stw" mode and for the toast fields
            // below.
            DataMapItem mapItem = DataMapItem.fromDataItem(item);
            if (!handlePath(path, event, mapItem.getDataMap().getInt("stw"))) {
                switch (path) {
                    case "/ACTION_SEND_TOAST": {
                        Context appContext = this.context;
                        boolean connected = isConnected();
                        try {
                            // "stw" 0: show only when connected, 1: only when not connected
                            int stw = mapItem.getDataMap().getInt("stw");
                            // With any "stw" other than 0 or 1, for example 2, the toast shows
                            // whatever the connection state. With 0 and connected, or 1 and not
                            // connected, it shows too.
                            boolean skip;
                            if (stw == 0) {
                                skip = !connected;
                            } else {
                                skip = stw == 1 && connected;
                            }
                            if (!skip) {
                                DataMap dataMap = mapItem.getDataMap();
                                // "boolean" selects a long toast when true. An empty or missing
                                // "string" shows nothing.
                                boolean longToast = dataMap.getBoolean("boolean");
                                String text = mapItem.getDataMap().getString("string");
                                if (!TextUtils.isEmpty(text)) {
                                    if (longToast) {
                                        Toast.makeText(appContext, text, Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case "/ACTION_SEND_FILE": {
                        Context appContext = this.context;
                        boolean connected = isConnected();
                        // The connection state is read once here on the listener thread, and the
                        // value is handed to the task.
                        StatusRelay statusRelay = new StatusRelay(this);
                        // AssetFileTask gets the map item, a StatusRelay bound to this service,
                        // and the app context. It runs on its own thread so the event loop can
                        // continue with the next event.
                        new Thread(new AssetFileTask(mapItem, connected, statusRelay, appContext)).start();
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
