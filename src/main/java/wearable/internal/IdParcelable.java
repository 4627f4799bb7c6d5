package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.parcel.BaseParcelable;

/**
 * Holds one int id, written by IdParcelableCreator.writeId.
 */
public class IdParcelable extends BaseParcelable {
    public static final Parcelable.Creator<IdParcelable> CREATOR = new IdParcelableCreator();
    public final int id;

    public IdParcelable(int id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        IdParcelableCreator.writeId(this, parcel);
    }
}
