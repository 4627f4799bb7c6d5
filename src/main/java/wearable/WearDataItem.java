package wearable;

import com.google.android.gms.wearable.DataItem;

/**
 * A data item of the wearable client; a real DataItem, so DataMapItem.fromDataItem reads it.
 */
public interface WearDataItem extends DataItem {
}
