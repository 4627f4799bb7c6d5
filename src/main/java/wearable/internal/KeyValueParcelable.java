/*
 * Parcelable holding a string key, a string value and a long timestamp, which
 * KeyValueParcelableCreator writes as fields 2, 3 and 4.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class KeyValueParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyValueParcelable> CREATOR = new KeyValueParcelableCreator();
    public final String key;
    public final long timestamp;
    public final String value;

    public KeyValueParcelable(String key, String value, long timestamp) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        KeyValueParcelableCreator.writeKeyValue(this, parcel);
    }
}
