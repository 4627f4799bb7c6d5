/*
 * Builds a data item at the satellite image path holding the time, a stw of 0, the url, the text
 * and an asset made from the image at imagePath. It sends the item through the WearService client,
 * and a SatelliteImageResponse receives the result. The asset key is written on every path: with
 * the encoded image when the file exists, decodes and converts, and with null otherwise.
 * Exceptions are printed and, when a callback is set, handed to its onError.
 */
package app.wear.send;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import wearable.internal.WearableImpl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.android.gms.wearable.Asset;

import java.io.File;

import app.service.callback.ImageUploadListener;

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
            final PutDataMapRequest builder = PutDataMapRequest.create("/ACTION_PHONE_SEND_SATELLITE_IMAGE_BY_URL");
            builder.getDataMap().putLong("time", System.currentTimeMillis());
            builder.getDataMap().putInt("stw", 0);
            builder.getDataMap().putString("url", this.url);
            builder.getDataMap().putString("string", this.text);

            // An empty or null path, a missing file, a file that BitmapFactory cannot decode
            // (decodeFile returns null) or a null result from bitmapToAsset each leave success
            // false.
            if (!TextUtils.isEmpty(this.imagePath) && (new File(this.imagePath)).exists()) {

                final Bitmap bitmap = BitmapFactory.decodeFile(this.imagePath);
                if (bitmap != null) {
                    final Asset asset = WearService.bitmapToAsset(bitmap, 8);
                    if (asset != null) {
                        builder.getDataMap().putAsset("asset", asset);
                        success = true;
                    }
                }
            }
            // Keeps the asset key in the map in every case, holding null when no image was
            // attached.
            if (!success) builder.getDataMap().putAsset("asset", null);

            final PutDataRequest requests = builder.asPutDataRequest();

            requests.setUrgent();
            new WearableImpl().sendPendingRequest(WearService.client, requests).setResultCallback(new SatelliteImageResponse(this));
        } catch (final Exception e) {
            e.printStackTrace();

            try {
                if (this.callback == null) return;
                ((ImageUploadListener) this.callback).onError("thread error:", e);
            } catch (final Exception ex) {
                // failures while reporting are ignored
            }
        }
    }

}
