/*
 * Writes and reads an IdParcelable whose only field is an int id, stored as field 2. The reader
 * decodes the headers by hand rather than through readHeader. The creator is raw, so
 * createFromParcel returns Object.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import util.StringHelper;

public class IdParcelableCreator implements Parcelable.Creator {
    public static void writeId(IdParcelable idParcelable, Parcel parcel) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, idParcelable.id);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 2 is absent.
        int id = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a header are the field id; any other id is skipped by its size.
            if ((0xffff & header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                id = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Ending past end means a field overran the object; that is reported as a ParseException
        // whose message carries end.
        if (parcel.dataPosition() == end) {
            return new IdParcelable(id);
        }
        throw new SafeParcelReader.ParseException(StringHelper.concat(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new IdParcelable[i];
    }
}
