/*
 * Wraps a connected WearService for the queued tasks; sendRequest forwards a put and routes the
 * service's answer back into the task's result.
 */
package wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.PutDataRequest;

import common.api.ServiceApi;

/**
 * The connected wearable service, as the queued tasks use it.
 */
public class WearableServiceClient implements ServiceApi.Client {
    private final WearService service;

    public WearableServiceClient(WearService service) {
        this.service = service;
    }

    public WearService getService() {
        return this.service;
    }

    /**
     * Puts the data item; the answer's id is the status code of the task's result.
     */
    public void sendRequest(final PutDataTask task, PutDataRequest request) {
        // A new callback is made per request, capturing its own task, so answers to separate puts
        // never share a callback. The answer's id becomes the Status code, and the result carries
        // no item.
        this.service.putData(new AbstractCallback() {
            @Override
            public void onDataItem(DataItemParcelable dataItem) {
                task.setResult(new WearableImpl.StatusResult(new Status(dataItem.id), null));
            }
        }, request);
    }
}
