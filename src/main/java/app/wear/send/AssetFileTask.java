/*
 * Reads an incoming data item's map and either reports its text at once or writes its asset into
 * the app cache directory, then reports the outcome. The callback is treated as a StatusRelay, so
 * every report ends in WearService.sendMessage. Status 1 marks the early report, 0, 2 or 3 follow
 * a save attempt, and 4 follows any exception. The map's msg and url strings travel in a Bundle
 * next to the text, cache and requestCode values.
 */
package app.wear.send;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMapItem;

import java.io.File;
import java.io.IOException;

public final class AssetFileTask implements Runnable {

    public final DataMapItem data;
    /**
     * Supplied by the caller; together with stw it selects the early-report path in run.
     */
    public final boolean connected;
    public final WearService.StatusCallback callback;
    public final Context context;


    public AssetFileTask(final DataMapItem data, final boolean connected,
                         final WearService.StatusCallback callback, final Context context) {
        this.data = data;
        this.connected = connected;
        this.callback = callback;
        this.context = context;
    }


    @Override
    public void run() {

        try {
            final int stw = this.data.getDataMap().getInt("stw");
            final String text = this.data.getDataMap().getString("string");
            final String msg = this.data.getDataMap().getString("string2");
            final String url = this.data.getDataMap().getString("url");
            final int cache = this.data.getDataMap().getInt("int");
            final int requestCode = this.data.getDataMap().getInt("requestCode");
            final Bundle bundle = new Bundle();
            bundle.putString("msg", msg);
            bundle.putString("url", url);

            // stw 0 while not connected, or stw 1 while connected, reports the text with code 1 and
            // writes no file; every other combination saves the asset.
            switch (stw) {
                case 0:
                    if (!this.connected) {
                        if (this.callback == null) return;
                        ((StatusRelay) this.callback).onStatus(1, text, "", cache, requestCode, bundle);
                        return;
                    }
                    break;
                case 1:
                    if (this.connected) {
                        if (this.callback == null) return;
                        ((StatusRelay) this.callback).onStatus(1, text, "", cache, requestCode, bundle);
                        return;
                    }
            }

            // A value that is not an Asset leaves asset null.
            Asset asset = this.data.getDataMap().getAsset("asset");

            // The file name is the raw text from the map, so a text such as "../x" would point
            // outside the cache directory. isInsideDir rejects that before saveAsset runs, and a
            // rejection leaves file null, so the report is 2 or 3.
            final String filepath = this.context.getCacheDir() + File.separator + text;
            final File file = isInsideDir(this.context.getCacheDir(), filepath)
                    ? WearService.saveAsset(asset, filepath, text) : null;

            if (this.callback == null) return;

            // 0: file saved, 2: asset present but not saved, 3: no asset
            if (file != null && file.exists()) {
                ((StatusRelay) this.callback).onStatus(0, text, filepath, cache, requestCode, bundle);
            } else {
                ((StatusRelay) this.callback).onStatus(asset != null ? 2 : 3, text, filepath, cache, requestCode, bundle);
            }
        } catch (final Exception e) {
            // Status 4 carries the exception text as the message, an empty path, zero cache and
            // request codes and a null bundle.
            try {
                if (this.callback == null) return;
                ((StatusRelay) this.callback).onStatus(4, e.toString(), "", 0, 0, null);
            } catch (final Exception ex) {
                // failures while reporting are ignored
            }
        }
    }

    /**
     * Compares canonical paths, which resolve "..", and appends a separator to the base. With a
     * cache dir of /data/c, /data/c/a.png passes, but /data/c2/a.png fails, and /data/c/../x,
     * which resolves to /data/x, also fails. getCanonicalPath may throw IOException, which run
     * turns into status 4.
     */
    private static boolean isInsideDir(final File dir, final String path) throws IOException {
        final String base = dir.getCanonicalPath();
        final String target = new File(path).getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

}
