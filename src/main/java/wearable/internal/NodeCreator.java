/*
 * Writes and reads NodeParcelable in safe-parcel form, with id, display name, hop count and nearby
 * flag as fields 2 to 5 inside an object header.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import util.StringHelper;

public class NodeCreator implements Parcelable.Creator {
    public static void writeNode(NodeParcelable node, Parcel parcel) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Under the false flag a null string writes no field, and the reader leaves it null.
        SafeParcelWriter.writeString(parcel, 2, node.id, false);
        SafeParcelWriter.writeString(parcel, 3, node.displayName, false);
        SafeParcelWriter.writeInt(parcel, 4, node.hops);
        SafeParcelWriter.writeBoolean(parcel, 5, node.nearby);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Fields are matched by id, not position, so their order in the parcel does not matter; a
        // repeated id keeps the last value and absent ones stay null, 0 or false.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String displayName = null;
        int hops = 0;
        boolean nearby = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 2:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    hops = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    nearby = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // The header encodes the field size, so an unknown field is passed over
                    // without knowing its type.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The position must stop exactly on end; overshooting throws ParseException with the end
        // offset in its message.
        if (parcel.dataPosition() == end) {
            return new NodeParcelable(id, displayName, hops, nearby);
        }
        throw new SafeParcelReader.ParseException(StringHelper.concat(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new NodeParcelable[i];
    }
}
