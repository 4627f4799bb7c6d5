/*
 * Lets an asset give its key once through getKey, which also answers getDataItemKey; validity is
 * always reported as true.
 */
package wearable;

import com.google.android.gms.wearable.DataItemAsset;

/**
 * An asset of a data item: its id (the asset's digest) under its key in the item.
 */
public interface WearDataItemAsset extends DataItemAsset {
    String getKey();

    @Override
    default String getDataItemKey() {
        return getKey();
    }

    @Override
    default boolean isDataValid() {
        return true;
    }
}
