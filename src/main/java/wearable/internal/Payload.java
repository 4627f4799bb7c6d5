/*
 * Wraps a byte array as a SafeParcel object with a single field, id 2; CREATOR reverses what
 * writeToParcel writes.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The bytes a PayloadParcelable carries (field 2).
 */
public class Payload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Payload> CREATOR = new Parcelable.Creator<Payload>() {
        @Override
        public Payload createFromParcel(Parcel parcel) {
            // Returns the position of the object's end and moves past its header; the loop below
            // must not read beyond that position.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            byte[] data = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // Only field 2 is kept and any other id is skipped by its size; if field 2 came
                // twice, the later one would win.
                if (SafeParcelReader.getFieldId(header) == 2) {
                    data = SafeParcelReader.createByteArray(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Payload(data);
        }

        @Override
        public Payload[] newArray(int size) {
            return new Payload[size];
        }
    };
    public final byte[] data;

    public Payload(byte[] data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // A null array is left out of the parcel, so it reads back as null and not as an empty
        // array.
        SafeParcelWriter.writeByteArray(parcel, 2, this.data, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
