package wearable;

import common.api.CallResult;

/**
 * The data API of the wearable client (WearableImpl) and its results.
 */
public interface DataItemApi {
    /**
     * A served asset's file descriptor; release closes it.
     */
    interface AssetFdResult extends CallResult {
        void release();
    }

    /**
     * The answer to a put of a data item.
     */
    interface ItemResult extends CallResult {
    }
}
