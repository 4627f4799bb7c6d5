/*
 * Writes and reads MessageEventParcelable in safe-parcel form: request id, path, payload bytes and
 * source node id as fields 2 to 5, inside a header that records where the object ends.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import util.StringHelper;

public class MessageEventCreator implements Parcelable.Creator {
    public static void writeMessageEvent(MessageEventParcelable messageEvent, Parcel parcel) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, messageEvent.requestId);
        SafeParcelWriter.writeString(parcel, 3, messageEvent.path, false);
        // Because of the false flag, a null data array, like a null path or node id, is left out
        // of the parcel and reads back as null.
        SafeParcelWriter.writeByteArray(parcel, 4, messageEvent.data, false);
        SafeParcelWriter.writeString(parcel, 5, messageEvent.sourceNodeId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Locals start at null and 0 so any field the parcel lacks keeps that default in the
        // result; a repeated field keeps its last value.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String path = null;
        int requestId = 0;
        byte[] data = null;
        String sourceNodeId = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 2:
                    requestId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    path = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    data = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    sourceNodeId = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping uses the size encoded in the header, which keeps the position
                    // aligned for the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Ending past end means a field overran the object, so no event is returned and a
        // ParseException reports the end offset.
        if (parcel.dataPosition() == end) {
            return new MessageEventParcelable(requestId, path, data, sourceNodeId);
        }
        throw new SafeParcelReader.ParseException(StringHelper.concat(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new MessageEventParcelable[size];
    }
}
