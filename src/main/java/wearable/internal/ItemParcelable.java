/*
 * Carries a stored data item's uri and bytes across a parcel as a SafeParcel object. CREATOR reads
 * what writeToParcel writes, matching fields by id, so either field can be missing and then stays
 * null.
 */
package wearable.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A data item as the service stored it: its uri (field 2) and data (field 3).
 */
public class ItemParcelable extends AbstractSafeParcelable {
    /**
     * Unknown field ids are skipped, so a parcel that carries extra fields still reads.
     */
    public static final Parcelable.Creator<ItemParcelable> CREATOR = new Parcelable.Creator<ItemParcelable>() {
        @Override
        public ItemParcelable createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Uri uri = null;
            byte[] data = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                if (id == 2) {
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                } else if (id == 3) {
                    data = SafeParcelReader.createByteArray(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ItemParcelable(uri, data);
        }

        @Override
        public ItemParcelable[] newArray(int size) {
            return new ItemParcelable[size];
        }
    };
    public final Uri uri;
    /**
     * Held as given, not copied, so anyone sharing the array sees later changes to it.
     */
    public final byte[] data;

    public ItemParcelable(Uri uri, byte[] data) {
        this.uri = uri;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The uri is nested as its own parcelable and written with the caller's flags. With
        // writeNull false, a null uri or null data is left out, and the reader then leaves that
        // field null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.uri, flags, false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.data, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
