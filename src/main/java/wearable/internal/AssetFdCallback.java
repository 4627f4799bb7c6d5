/*
 * Bridges the getFdForAsset answer to its AssetTask, turning the event's status code and
 * descriptor into the task's result.
 */
package wearable.internal;

import com.google.android.gms.common.api.Status;

/**
 * Gives the served file descriptor of an asset to its task as an FdResult.
 */
public class AssetFdCallback extends AbstractCallback {
    private final AssetTask task;

    public AssetFdCallback(AssetTask task) {
        this.task = task;
    }

    @Override
    public void onEvent(CallbackEvent event) {
        this.task.setResult(new WearableImpl.FdResult(new Status(event.statusCode), event.fd));
    }
}
