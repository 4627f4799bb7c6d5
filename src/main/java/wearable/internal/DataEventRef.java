/*
 * Reads one data event from a row of a shared DataHolder: the type comes from the row's event_type
 * column, and the changed item is a DataItemRowRef over the same row.
 */
package wearable.internal;

import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.data.DataBufferRef;
import wearable.WearDataEvent;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;

public final class DataEventRef extends DataBufferRef implements WearDataEvent {
    public final int assetCount;

    public DataEventRef(DataHolder holder, int dataRow, int assetCount) {
        super(holder, dataRow);
        this.assetCount = assetCount;
    }

    /**
     * Builds a new row reference on every call. The event's row and assetCount are shared with
     * the returned item.
     */
    public DataItem getDataItem() {
        return new DataItemRowRef(this.mDataHolder, this.mDataRow, this.assetCount);
    }

    /**
     * toString compares this against DataEvent.TYPE_CHANGED and TYPE_DELETED; any other value
     * prints as unknown.
     */
    public int getType() {
        return getInteger("event_type");
    }

    @Override
    public String toString() {
        String type;
        if (getType() == DataEvent.TYPE_CHANGED) {
            type = "changed";
        } else if (getType() == DataEvent.TYPE_DELETED) {
            type = "deleted";
        } else {
            type = "unknown";
        }
        String dataItem = String.valueOf(getDataItem());
        // 32 is the length of the fixed text: 19 for "DataEventRef{ type=", 11 for ", dataitem="
        // and 2 for " }".
        return new StringBuilder((32 + type.length()) + dataItem.length()).append("DataEventRef{ type=").append(type).append(", dataitem=").append(dataItem).append(" }").toString();
    }
}
