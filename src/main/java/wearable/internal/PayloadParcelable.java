/*
 * Parcelable pairing an int id with a nested Payload, which PayloadParcelableCreator writes as
 * fields 2 and 3, passing on the parcel flags for the nested write.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class PayloadParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PayloadParcelable> CREATOR = new PayloadParcelableCreator();
    public final int id;
    public final Payload payload;

    public PayloadParcelable(int id, Payload payload) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        PayloadParcelableCreator.writePayload(this, parcel, i);
    }
}
