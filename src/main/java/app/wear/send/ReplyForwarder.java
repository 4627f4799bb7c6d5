/*
 * Receives the result of the data item send that JsonSendTask starts, and passes the success and
 * canceled flags of its status to that task's callback. With no callback nothing is reported, and
 * any exception, including a failed cast to ImageUploadListener, is only printed.
 */
package app.wear.send;

import com.google.android.gms.common.api.ResultCallback;
import wearable.DataItemApi;

import app.service.callback.ImageUploadListener;

public class ReplyForwarder implements ResultCallback<DataItemApi.ItemResult> {
    public final JsonSendTask task;

    public ReplyForwarder(JsonSendTask task) {
        this.task = task;
    }

    @Override
    public void onResult(DataItemApi.ItemResult result) {
        try {
            if (task.callback == null) {
                return;
            }
            boolean success = result.getStatus().isSuccess();
            boolean canceled = result.getStatus().isCanceled();
            ((ImageUploadListener) task.callback).onResult(success, canceled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
