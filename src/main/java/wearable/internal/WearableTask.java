package wearable.internal;

import common.api.ApiClient;
import common.api.CallResult;
import common.api.PendingCall;

/**
 * A call to the wearable service, run by the ApiClient it is enqueued on.
 */
public abstract class WearableTask<R extends CallResult> extends PendingCall<R> {
    /**
     * The client only runs the task; the task keeps nothing of it.
     */
    public WearableTask(ApiClient apiClient) {
    }
}
