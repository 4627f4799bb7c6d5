/*
 * Reads a data item from its DataHolder row on every call instead of holding its own fields.
 * getAssets builds fresh asset objects from the rows that follow the item's row, and the count of
 * those rows comes from DataEventRefBuffer.get. The item cannot be changed, because setData always
 * throws.
 */
package wearable.internal;

import android.net.Uri;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;

import java.util.HashMap;
import java.util.Map;

import wearable.WearDataItemAsset;

/**
 * A data item read from its row of a DataHolder: the uri from the "path" column, the bytes from
 * "data"; its assets are the assetCount rows after it ("asset_key", "asset_id"), keyed as
 * PutDataRequest.getAssets() keys them. The row stays readable while the holder is open, so the
 * row is its own frozen form.
 */
public class DataItemRowRef extends DataBufferRef implements DataItem {
    /**
     * Number of asset rows right after this item's row; 0 gives an empty asset map.
     */
    private final int assetCount;

    public DataItemRowRef(DataHolder holder, int row, int assetCount) {
        super(holder, row);
        this.assetCount = assetCount;
    }

    @Override
    public Uri getUri() {
        return parseUri("path");
    }

    @Override
    public byte[] getData() {
        return getByteArray("data");
    }

    @Override
    public DataItem setData(byte[] data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, DataItemAsset> getAssets() {
        Map<String, DataItemAsset> assets = new HashMap<>();
        // Starts at 1 because offset 0 is the item's own row; with row 4 and assetCount 2 it reads
        // rows 5 and 6. Assets with the same key overwrite each other in the map, so the last row
        // wins.
        for (int i = 1; i <= this.assetCount; i++) {
            DataItemAssetEntity asset = new DataItemAssetEntity(new AssetRowRef(this.mDataHolder, this.mDataRow + i));
            assets.put(asset.getKey(), asset);
        }
        return assets;
    }

    @Override
    public DataItem freeze() {
        return this;
    }

    @Override
    public String toString() {
        return "DataItemRowRef{ uri=" + getUri() + ", assets=" + this.assetCount + " }";
    }

    /**
     * One asset row read in place; getId and getKey query the holder on each call.
     */
    static class AssetRowRef extends DataBufferRef implements WearDataItemAsset {
        AssetRowRef(DataHolder holder, int row) {
            super(holder, row);
        }

        @Override
        public String getId() {
            return getString("asset_id");
        }

        @Override
        public String getKey() {
            return getString("asset_key");
        }

        @Override
        public DataItemAsset freeze() {
            return new DataItemAssetEntity(this);
        }
    }
}
