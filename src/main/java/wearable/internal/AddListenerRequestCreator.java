/*
 * Turns an AddListenerRequest into a SafeParcel and back again. The writer puts each field under
 * its own id inside one object header. The reader walks the fields by id until the header's end,
 * so field order on the wire does not matter and unknown ids are skipped. Both sides must agree on
 * the ids named on the class, and the creator keeps no state of its own.
 */
package wearable.internal;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Wire ids: 2 is the listener's binder, 3 the filters, 4 the package name, 5 the tag.
 */
public class AddListenerRequestCreator implements Parcelable.Creator<AddListenerRequest> {
    public static void writeAddListenerRequest(AddListenerRequest request, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // A null listener is written as a null binder. With writeNull false, null values are left
        // out of the parcel rather than written as empty fields, and the reader then keeps its
        // null default for them.
        SafeParcelWriter.writeIBinder(parcel, 2, request.listener == null ? null : request.listener.asBinder(), false);
        SafeParcelWriter.writeTypedArray(parcel, 3, request.filters, flags, false);
        SafeParcelWriter.writeString(parcel, 4, request.packageName, false);
        SafeParcelWriter.writeString(parcel, 5, request.tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public AddListenerRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder listener = null;
        IntentFilter[] filters = null;
        String packageName = null;
        String tag = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    listener = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    filters = SafeParcelReader.createTypedArray(parcel, header, IntentFilter.CREATOR);
                    break;
                case 4:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    tag = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws a ParseException if the reads ended anywhere other than the header's end, as a
        // field size that doesn't match its data would cause.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AddListenerRequest(listener, filters, packageName, tag);
    }

    @Override
    public AddListenerRequest[] newArray(int size) {
        return new AddListenerRequest[size];
    }
}
