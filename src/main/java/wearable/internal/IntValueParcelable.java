/*
 * Parcelable holding one int value, which IntValueParcelableCreator stores as safe-parcel field 2
 * and reads back through CREATOR.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class IntValueParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntValueParcelable> CREATOR = new IntValueParcelableCreator();
    public final int value;

    public IntValueParcelable(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        IntValueParcelableCreator.writeIntValue(this, parcel);
    }
}
