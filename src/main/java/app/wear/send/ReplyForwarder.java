package app.wear.send;

import com.google.android.gms.common.api.ResultCallback;
import wearable.DataItemApi;

import app.service.callback.ImageUploadListener;

/**
 * Forwards the outcome of a JSON send to the callback of the JsonSendTask it was made with.
 */
public class ReplyForwarder implements ResultCallback<DataItemApi.ItemResult> {
    public final JsonSendTask task;

    public ReplyForwarder(JsonSendTask task) {
        this.task = task;
    }

    @Override
    public void onResult(DataItemApi.ItemResult result) {
        // The cast sits outside the try, so a result of another type throws out of this method.
        DataItemApi.ItemResult itemResult = result;
        try {
            // With no callback the result is dropped.
            if (task.callback == null) {
                return;
            }
            // The callback must be an ImageUploadListener; otherwise the cast fails and is only
            // logged.
            boolean first = itemResult.getStatus().isSuccess();
            boolean second = itemResult.getStatus().isCanceled();
            ((ImageUploadListener) task.callback).onResult(first, second);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
