package wearable.internal;

import common.api.ApiClient;
import com.google.android.gms.common.api.Result;
import common.api.PendingCall;

/**
 * A call to the wearable service, run by the ApiClient it is enqueued on.
 */
public abstract class WearableTask<R extends Result> extends PendingCall<R> {
    /**
     * The client only runs the task; the task keeps nothing of it.
     */
    public WearableTask(ApiClient apiClient) {
    }
}
