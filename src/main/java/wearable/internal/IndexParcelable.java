/*
 * Parcelable holding one int index, which IndexParcelableCreator stores as safe-parcel field 2 and
 * reads back through CREATOR.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class IndexParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IndexParcelable> CREATOR = new IndexParcelableCreator();
    public final int index;

    public IndexParcelable(int index) {
        this.index = index;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        IndexParcelableCreator.writeIndex(this, parcel);
    }
}
