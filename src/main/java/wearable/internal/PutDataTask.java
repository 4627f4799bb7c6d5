/*
 * Puts one data item through the wearable service. execute hands the task and its request to
 * WearableServiceClient, which sets the task's result from the service's answer.
 */
package wearable.internal;

import com.google.android.gms.common.api.Status;

import common.api.ApiClient;
import com.google.android.gms.common.api.Result;
import common.api.ServiceApi;
import com.google.android.gms.wearable.PutDataRequest;

public class PutDataTask extends WearableTask {
    public final PutDataRequest request;

    /**
     * The impl argument is not kept. Only the request is held for execute.
     */
    public PutDataTask(WearableImpl impl, ApiClient apiClient, PutDataRequest request) {
        super(apiClient);
        this.request = request;
    }

    /**
     * The client passed in must be a WearableServiceClient, or the cast throws ClassCastException.
     */
    @Override
    public void execute(ServiceApi.Client client) {
        ((WearableServiceClient) client).sendRequest(this, this.request);
    }

    /**
     * A failed call yields a StatusResult carrying only the status, with no data item.
     */
    @Override
    public Result createFailedResult(Status status) {
        return new WearableImpl.StatusResult(status, null);
    }
}
