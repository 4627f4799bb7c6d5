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

import b.s.O;

import com.google.android.gms.wearable.Asset;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class WearService extends d.c.a.a.g.u {
    static {
        new ArrayList<>();
    }

    public static d.c.a.a.b.a.b_2 client;
    public Context context;
    public Handler handler;
    public BroadcastReceiver receiver;
    public IntentFilter filter;

    public interface Listener {
    }

    public interface ResultCallback {
    }

    public abstract boolean handleCustomIntent(Context context, Intent intent);

    public abstract boolean handlePath(String path, d.c.a.a.g.f_2 event, int mode);

    public abstract boolean isConnected();

    public abstract void sendMessage(int what, String text, String extra, int arg1, int arg2, Bundle data);

    public abstract void configureFilter(IntentFilter filter);

    public abstract void initialize();

    public abstract void release();

    /**
     * Each of these helpers starts its own thread, so two sends may finish in any order.
     */
    public static void removeAsync(String str, ResultCallback resultCallback) {
        new Thread(new WeatherSender(str, resultCallback)).start();
    }

    public static void queryAsync(String str, ResultCallback resultCallback) {
        new Thread(new TyphoonListSender(str, resultCallback)).start();
    }

    public static void sendIntAsync(int i, String str, ResultCallback resultCallback) {
        new Thread(new TyphoonDetailSender(i, str, resultCallback)).start();
    }

    public static void sendJsonAsync(String str, ResultCallback resultCallback) {
        new Thread(new JsonSendTask(str, resultCallback)).start();
    }

    public static void sendCodeAsync(int i, String str, ResultCallback resultCallback) {
        new Thread(new SatelliteDetailSender(i, str, resultCallback)).start();
    }

    public static void sendFileAsync(String first, String second, String third, ResultCallback resultCallback) {
        new Thread(new SatelliteImageSender(first, second, third, resultCallback)).start();
    }

    public static void sendStringAsync(String str, ResultCallback resultCallback) {
        new Thread(new AddressSender(str, resultCallback)).start();
    }

    public static void initClient(Context context) {
        // The client is static and shared. It is built only while it is null, and if building
        // throws it stays null so a later call tries again.
        if (client == null) {
            try {
                d.c.a.a.b.a.b_2.a_2 builder = new d.c.a.a.b.a.b_2.a_2(context);
                d.c.a.a.b.a.a_2 api = d.c.a.a.g.s.d;
                O.b((Object) api, (Object) "Api must not be null");
                builder.j.put(api, null);
                List scopes = api.a.a(null);
                builder.c.addAll(scopes);
                builder.b_4.addAll(scopes);
                NoOpStatusListener statusListener = new NoOpStatusListener();
                O.b((Object) statusListener, (Object) "Listener must not be null");
                builder.o.add(statusListener);
                NoOpResultListener resultListener = new NoOpResultListener();
                O.b((Object) resultListener, (Object) "Listener must not be null");
                builder.p.add(resultListener);
                client = builder.a();
                client.a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // context, handler and the client are set before configureFilter runs, so a subclass may
        // use them when adding its actions.
        this.handler = new Handler();
        this.context = getApplicationContext();
        initClient(this.context);
        this.filter = new IntentFilter();
        configureFilter(this.filter);
        this.receiver = new EventReceiver(this);
        registerReceiver(this.receiver, this.filter);
        new Thread(new InitTask(this)).start();
    }

    @Override
    public void onDestroy() {
        try {
            // A failed unregister is only logged, so super.onDestroy() still runs.
            unregisterReceiver(this.receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public final void dispatchIntent(Context context, Intent intent) {
        // An intent that is null or has a null or empty action is dropped before the subclass sees
        // it.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && !handleCustomIntent(context, intent)) {
                action.getClass();
            }
        }
    }

    public static void forwardIntent(WearService wearService, Context context, Intent intent) {
        wearService.dispatchIntent(context, intent);
    }

    public static Asset bitmapToAsset(Bitmap bitmap, int i) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        if (bitmap == null) {
            return null;
        }
        // A quality outside 1..100 is replaced by 60; for example, 0 or 150 both become 60. For
        // PNG, Bitmap.compress ignores the quality value.
        if (i <= 0 || i > 100) {
            i = 60;
        }
        Asset asset;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, i, byteArrayOutputStream);
            asset = Asset.createFromBytes(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            // On an Exception the stream is closed and null is returned. Any other Throwable is
            // rethrown after the close.
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e2) {
                }
            }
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
            // The file name is appended only when path does not already end with it. For example,
            // "dir" and "a.png" give "dir/a.png", and "dir/a.png" stays as it is.
            if (!path.endsWith(fileName)) {
                path = path + "/" + fileName;
            }
            // An existing file is not overwritten; the copy gets a "_1" suffix instead
            if (new File(path).exists()) {
                // The suffix goes after the extension, as in "a.png_1". Only one suffix is tried,
                // so an existing "_1" file is overwritten.
                path = path + "_1";
            }
            d.c.a.a.g.a.h_2.b_2 fdResult = (d.c.a.a.g.a.h_2.b_2) (d.c.a.a.g.e_2.c_2)
                    ((d.c.a.a.g.a.h_2) d.c.a.a.g.s.a).a(client, asset).a();
            // Once d is set the stream is never read; the throw is caught below and null is
            // returned.
            if (fdResult.d) {
                throw new IllegalStateException("Cannot access the input stream after release().");
            }
            InputStream inputStream;
            if (fdResult.b == null) {
                inputStream = null;
            } else {
                // The stream is made once and kept in c, so later reads reuse it instead of
                // wrapping b again.
                if (fdResult.c == null) {
                    fdResult.c = new ParcelFileDescriptor.AutoCloseInputStream(fdResult.b);
                }
                inputStream = fdResult.c;
            }
            if (inputStream == null) {
                return null;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            // The data is copied in 1024-byte chunks until read returns -1.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            inputStream.close();
            fileOutputStream.close();
            return new File(path);
        } catch (Exception e) {
            // Any failure, including a null path, yields null instead of a file.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void a(d.c.a.a.g.g_2 events) {
        for (Object next : events) {
            d.c.a.a.g.a.i_2 event = (d.c.a.a.g.a.i_2) next;
            // Only events whose b() is 1 go on to path handling; every other value is skipped.
            if (event.b() == 2 || event.b() != 1) {
                continue;
            }
            String path = event.a().getUri().getPath();
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            d.c.a.a.g.h_2 item = event.a();
            d.c.a.a.g.k mapItem = new d.c.a.a.g.k(item);
            // If the subclass returns true from handlePath, it has taken the event and the
            // built-in paths below do not run.
            if (!handlePath(path, event, mapItem.a.b("stw"))) {
                switch (path) {
                    case "/ACTION_SEND_TOAST": {
                        Context appContext = this.context;
                        boolean connected = isConnected();
                        try {
                            // "stw" 0: show only when connected, 1: only when not connected
                            int stw = mapItem.a.b("stw");
                            boolean skip;
                            if (stw == 0) {
                                skip = !connected;
                            } else {
                                skip = stw == 1 && connected;
                            }
                            // Any stw other than 0 or 1 never skips, so the toast always shows.
                            if (!skip) {
                                d.c.a.a.g.j dataMap = mapItem.a;
                                Object value = dataMap.a.get("boolean");
                                boolean longToast;
                                // A missing or non-Boolean value falls back to a short toast.
                                if (value != null) {
                                    try {
                                        longToast = (Boolean) value;
                                    } catch (ClassCastException e) {
                                        dataMap.a("boolean", value, "Boolean", Boolean.valueOf(false), e);
                                        longToast = false;
                                    }
                                } else {
                                    longToast = false;
                                }
                                String text = mapItem.a.c("string");
                                if (!TextUtils.isEmpty(text)) {
                                    if (longToast) {
                                        // 1 and 0 are Toast.LENGTH_LONG and Toast.LENGTH_SHORT.
                                        Toast.makeText(appContext, text, 1).show();
                                    } else {
                                        Toast.makeText(appContext, text, 0).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case "/ACTION_SEND_FILE": {
                        Context appContext = this.context;
                        // The connection state is read here, before the thread starts, and passed
                        // to the task.
                        boolean connected = isConnected();
                        StatusRelay statusRelay = new StatusRelay(this);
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
