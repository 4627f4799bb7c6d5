/*
 * A read-only view of one data change, pairing its type code with the item.
 */
package wearable;

import com.google.android.gms.wearable.DataItem;

/**
 * A change of a data item: its type (1 changed, 2 deleted) and the item.
 */
public interface WearDataEvent {
    int getType();

    DataItem getDataItem();
}
