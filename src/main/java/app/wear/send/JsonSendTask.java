/*
 * Sends a JSON string to the watch as an urgent data item on the Wearable data layer, using the
 * shared WearService.client. Its run method builds the item at "/ACTION_PHONE_SEND_SATELLITE_TYPE"
 * and hands the pending result to a ReplyForwarder, which reports back to the callback. Any
 * exception thrown while building or sending is printed and passed to the callback's onError.
 */
package app.wear.send;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import wearable.internal.WearableImpl;

import app.service.callback.ImageUploadListener;

public final class JsonSendTask implements Runnable {
    public final WearService.ResultCallback callback;
    public final String json;

    public JsonSendTask(String json, WearService.ResultCallback callback) {
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            PutDataMapRequest mapRequest = PutDataMapRequest.create("/ACTION_PHONE_SEND_SATELLITE_TYPE");
            // The current time goes into every request, so two sends of the same JSON still carry
            // different data.
            mapRequest.getDataMap().putLong("time", System.currentTimeMillis());
            mapRequest.getDataMap().putInt("stw", 0);
            mapRequest.getDataMap().putString("json", this.json);
            PutDataRequest request = mapRequest.asPutDataRequest();
            // Urgent asks the data layer to deliver the item without its usual batching delay.
            request.setUrgent();
            new WearableImpl().sendPendingRequest(WearService.client, request).setResultCallback(new ReplyForwarder(this));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The callback is cast to ImageUploadListener, so a callback of another type
                // throws here, and the inner catch drops that error.
                if (this.callback != null) {
                    ((ImageUploadListener) this.callback).onError("thread error:", e);
                }
            } catch (Exception e2) {
            }
        }
    }
}
