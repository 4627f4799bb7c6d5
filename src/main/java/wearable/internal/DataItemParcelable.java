/*
 * Parcelable pairing an int id with an ItemParcelable; DataItemParcelableCreator stores the id as
 * field 2 and the item as field 3.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class DataItemParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataItemParcelable> CREATOR = new DataItemParcelableCreator();
    public final int id;
    public final ItemParcelable item;

    public DataItemParcelable(int id, ItemParcelable item) {
        this.id = id;
        this.item = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags are forwarded so the nested item is written with the same flags.
        DataItemParcelableCreator.writeDataItem(this, parcel, i);
    }
}
