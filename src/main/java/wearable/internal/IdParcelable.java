/*
 * Parcelable holding a single int id, written by IdParcelableCreator.writeId; the parcel flags are
 * not passed on because no nested object is written.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class IdParcelable extends AbstractSafeParcelable {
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
