/*
 * Result interfaces the wearable data calls hand back; both extend Result, so each also carries a
 * Status through getStatus.
 */
package wearable;

import com.google.android.gms.common.api.Result;

/**
 * The data API of the wearable client (WearableImpl) and its results.
 */
public interface DataItemApi {
    /**
     * A served asset's file descriptor; release closes it.
     */
    interface AssetFdResult extends Result {
        void release();
    }

    /**
     * The answer to a put of a data item.
     */
    interface ItemResult extends Result {
    }
}
