/*
 * Queued task that asks the wearable service for a file descriptor for one asset, with
 * AssetFdCallback receiving the reply.
 */
package wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Asset;

import common.api.ApiClient;
import com.google.android.gms.common.api.Result;
import common.api.ServiceApi;

public class AssetTask extends WearableTask {
    public final Asset asset;

    public AssetTask(WearableImpl impl, ApiClient apiClient, Asset asset) {
        super(apiClient);
        this.asset = asset;
    }

    /**
     * The client must be a WearableServiceClient, or the cast throws ClassCastException.
     */
    @Override
    public void execute(ServiceApi.Client client) {
        ((WearableServiceClient) client).getService().getFdForAsset(new AssetFdCallback(this), this.asset);
    }

    /**
     * The failure result has no descriptor, so calling release on it returns at once.
     */
    @Override
    public Result createFailedResult(Status status) {
        return new WearableImpl.FdResult(status, null);
    }
}
