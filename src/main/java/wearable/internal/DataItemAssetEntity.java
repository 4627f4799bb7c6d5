/*
 * Immutable snapshot of a data item asset's id and key, read once in the constructor and returned
 * unchanged by the getters.
 */
package wearable.internal;

import com.google.android.gms.wearable.DataItemAsset;

import util.StringHelper;
import wearable.WearDataItemAsset;

public class DataItemAssetEntity implements WearDataItemAsset {
    public final String id;
    public final String key;

    public DataItemAssetEntity(WearDataItemAsset asset) {
        this.id = asset.getId();
        this.key = asset.getKey();
    }

    /**
     * Both fields are final and set at construction, so the entity serves as its own frozen form.
     */
    @Override
    public DataItemAsset freeze() {
        return this;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = StringHelper.builder("DataItemAssetEntity[", "@");
        stringBuilder.append(Integer.toHexString(hashCode()));
        // A null id prints as ",noid"; otherwise a comma and then the id follow the hex hash code.
        String idPart;
        if (this.id == null) {
            idPart = ",noid";
        } else {
            stringBuilder.append(",");
            idPart = this.id;
        }
        return StringHelper.appendAll(stringBuilder.append(idPart).append(", key="), this.key, "]");
    }
}
