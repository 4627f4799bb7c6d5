package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import parcel.ParcelHelper;
import util.StringHelper;

/**
 * Wire ids: 2 is key, 3 is value, 4 is a long timestamp. Changing one side alone shifts values
 * into the wrong fields.
 */
public class KeyValueParcelableCreator implements Parcelable.Creator {
    public static void writeKeyValue(KeyValueParcelable keyValueParcelable, Parcel parcel) {
        int start = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeString(parcel, 2, keyValueParcelable.key, false);
        ParcelHelper.writeString(parcel, 3, keyValueParcelable.value, false);
        ParcelHelper.writeLong(parcel, 4, keyValueParcelable.timestamp);
        ParcelHelper.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        String key = null;
        long timestamp = 0L;
        String value = null;
        // Fields may come in any order. Absent strings stay null and an absent timestamp stays 0.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 2:
                    key = ParcelHelper.createString(parcel, header);
                    break;
                case 3:
                    value = ParcelHelper.createString(parcel, header);
                    break;
                case 4:
                    timestamp = ParcelHelper.readLong(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped so extra fields from a newer writer are tolerated.
                    ParcelHelper.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Ending anywhere but exactly at end means a field overran the object, so the parse fails.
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
