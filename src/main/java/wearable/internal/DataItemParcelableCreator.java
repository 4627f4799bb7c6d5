/*
 * Writes and reads DataItemParcelable in safe-parcel form: a header that records where the object
 * ends, then tagged fields read in any order up to that end.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import util.StringHelper;

public class DataItemParcelableCreator implements Parcelable.Creator {
    public static void writeDataItem(DataItemParcelable dataItem, Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, dataItem.id);
        // With false, a null item writes no field, so the reader keeps its null default.
        SafeParcelWriter.writeParcelable(parcel, 3, dataItem.item, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends; the loop must
        // stop there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ItemParcelable item = null;
        int id = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field ids this reader does not know are skipped by their encoded size; absent fields
            // keep 0 and null, and a repeated id keeps its last value.
            switch (0xffff & header) {
                case 2:
                    id = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    item = SafeParcelReader.createParcelable(parcel, header, ItemParcelable.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new DataItemParcelable(id, item);
        }
        // Ending past end means a field's size ran beyond the object, so parsing fails instead of
        // returning a partial item; 37 equals the 26-character message plus 11, the length of the
        // longest int text.
        throw new SafeParcelReader.ParseException(StringHelper.concat(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new DataItemParcelable[i];
    }
}
