package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import parcel.ParcelHelper;
import util.StringHelper;

public class IdParcelableCreator implements Parcelable.Creator {
    public static void writeId(IdParcelable idParcelable, Parcel parcel) {
        int start = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeInt(parcel, 2, idParcelable.id);
        ParcelHelper.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        int id = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((0xffff & header) != 2) {
                ParcelHelper.skipUnknownField(parcel, header);
            } else {
                id = ParcelHelper.readInt(parcel, header);
            }
        }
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
