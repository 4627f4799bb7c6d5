/*
 * Writes and reads IndexParcelable as a safe-parcel object with one int field, id 2, bounded by an
 * object header.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import util.StringHelper;

public class IndexParcelableCreator implements Parcelable.Creator {
    public static void writeIndex(IndexParcelable indexParcelable, Parcel parcel) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, indexParcelable.index);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reading runs to the end offset from the header; any field other than 2 is skipped, a
        // missing field 2 leaves index 0, and a repeated one keeps the last value.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int index = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((0xffff & header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                index = SafeParcelReader.readInt(parcel, header);
            }
        }
        if (parcel.dataPosition() == end) {
            return new IndexParcelable(index);
        }
        // Throws when a field read ran past end, rather than returning a value taken from
        // misaligned data.
        throw new SafeParcelReader.ParseException(StringHelper.concat(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new IndexParcelable[i];
    }
}
