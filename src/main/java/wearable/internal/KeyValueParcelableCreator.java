/*
 * Writes and reads KeyValueParcelable in safe-parcel form, with key, value and timestamp tagged as
 * fields 2, 3 and 4 inside an object header.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import util.StringHelper;

public class KeyValueParcelableCreator implements Parcelable.Creator {
    public static void writeKeyValue(KeyValueParcelable keyValueParcelable, Parcel parcel) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null key or value writes no field at all, and the reader then leaves it
        // null.
        SafeParcelWriter.writeString(parcel, 2, keyValueParcelable.key, false);
        SafeParcelWriter.writeString(parcel, 3, keyValueParcelable.value, false);
        SafeParcelWriter.writeLong(parcel, 4, keyValueParcelable.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The header gives the end offset; fields may come in any order, unknown ids are skipped,
        // a repeated id keeps its last value, and absent fields stay null or 0.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String key = null;
        long timestamp = 0L;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 2:
                    key = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The position must land exactly on end; overshooting means a field's size ran past the
        // object, so a ParseException is thrown.
        if (parcel.dataPosition() == end) {
            return new KeyValueParcelable(key, value, timestamp);
        }
        throw new SafeParcelReader.ParseException(StringHelper.concat(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new KeyValueParcelable[i];
    }
}
