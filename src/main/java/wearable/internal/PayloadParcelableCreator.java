/*
 * Writes and reads PayloadParcelable in safe-parcel form: an int id as field 2 and a nested
 * Payload as field 3, bounded by an object header.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import util.StringHelper;

public class PayloadParcelableCreator implements Parcelable.Creator {
    public static void writePayload(PayloadParcelable payloadParcelable, Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, payloadParcelable.id);
        // With false, a null payload writes no field, and the reader then returns a null payload.
        SafeParcelWriter.writeParcelable(parcel, 3, payloadParcelable.payload, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Payload payload = null;
        int id = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 2:
                    id = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // The nested Payload is read by its own CREATOR within the size recorded in
                    // this field's header.
                    payload = SafeParcelReader.createParcelable(parcel, header, Payload.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Landing past end means a field overran the object, so a ParseException is thrown instead
        // of a result.
        if (parcel.dataPosition() == end) {
            return new PayloadParcelable(id, payload);
        }
        throw new SafeParcelReader.ParseException(StringHelper.concat(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new PayloadParcelable[i];
    }
}
