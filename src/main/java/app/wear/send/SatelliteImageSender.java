package app.wear.send;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.android.gms.wearable.Asset;

import java.io.File;

import app.service.callback.ImageUploadListener;

/**
 * Sends a satellite image URL and text, attaching the file at imagePath as an asset when it can be
 * read.
 */
public final class SatelliteImageSender implements Runnable {

    public final String url;

    public final String text;

    public final String imagePath;

    public final WearService.ResultCallback callback;


    public SatelliteImageSender(final String url, final String text, final String imagePath,
                                final WearService.ResultCallback callback) {
        this.url = url;
        this.text = text;
        this.imagePath = imagePath;
        this.callback = callback;
    }


    @Override
    public void run() {

        try {

            boolean success = false;
            final d.c.a.a.g.p builder = d.c.a.a.g.p.a("/ACTION_PHONE_SEND_SATELLITE_IMAGE_BY_URL");
            // The current time makes each request differ in content even when URL and text repeat.
            builder.b_4.a.put("time", System.currentTimeMillis());
            builder.b_4.a.put("stw", 0);
            builder.b_4.a.put("url", this.url);
            builder.b_4.a.put("string", this.text);

            // An empty path, missing file, undecodable bitmap or failed conversion all fall
            // through to sending with no image.
            if (!TextUtils.isEmpty(this.imagePath) && (new File(this.imagePath)).exists()) {

                final Bitmap bitmap = BitmapFactory.decodeFile(this.imagePath);
                if (bitmap != null) {
                    final Asset asset = WearService.bitmapToAsset(bitmap, 8);
                    if (asset != null) {
                        builder.b_4.a.put("asset", asset);
                        success = true;
                    }
                }
            }
            // The asset key is always present, holding null when nothing was attached.
            if (!success) builder.b_4.a.put("asset", null);

            final d.c.a.a.g.q requests = builder.a();

            requests.e = 0L;
            ((d.c.a.a.g.a.h_2) d.c.a.a.g.s.a).a(WearService.client, requests).a(new SatelliteImageResponse(this));
        } catch (final Exception e) {
            e.printStackTrace();

            // A build or send failure goes to the callback as a thread error.
            try {
                if (this.callback == null) return;
                ((ImageUploadListener) this.callback).a("thread error:", e);
            } catch (final Exception ex) {
                // failures while reporting are ignored
            }
        }
    }

}
