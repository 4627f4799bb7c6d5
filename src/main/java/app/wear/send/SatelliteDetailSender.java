/*
 * Packs a detail id and its JSON text, with the current time and a stw of 0, into a data item at
 * the satellite detail path and sends it through the shared WearService client. The result is
 * delivered later to a SatelliteDetailResponse, which reports to the same callback. If building or
 * sending throws, the exception is printed and passed to the callback's onError when a callback is
 * set, and failures inside that report are ignored.
 */
package app.wear.send;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import wearable.internal.WearableImpl;

import app.service.callback.ImageUploadListener;

public final class SatelliteDetailSender implements Runnable {

    public final int detailId;

    public final String json;

    public final WearService.ResultCallback callback;


    public SatelliteDetailSender(final int detailId, final String json, final WearService.ResultCallback callback) {
        this.detailId = detailId;
        this.json = json;
        this.callback = callback;
    }


    @Override
    public void run() {

        try {

            final PutDataMapRequest builder = PutDataMapRequest.create("/ACTION_PHONE_SEND_SATELLITE_DETAIL_DATA_BY_TYPE");
            builder.getDataMap().putLong("time", System.currentTimeMillis());
            builder.getDataMap().putInt("stw", 0);
            builder.getDataMap().putInt("id", this.detailId);
            builder.getDataMap().putString("json", this.json);

            final PutDataRequest requests = builder.asPutDataRequest();

            // Marks the request urgent, so the Data Layer delivers it without its usual batching
            // delay.
            requests.setUrgent();
            new WearableImpl().sendPendingRequest(WearService.client, requests).setResultCallback(new SatelliteDetailResponse(this));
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
