/*
 * Message event from the wearable service: request id, path, raw payload bytes and sending node
 * id, serialized by MessageEventCreator.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import util.StringHelper;
import wearable.WearMessageEvent;

public class MessageEventParcelable extends AbstractSafeParcelable implements WearMessageEvent {
    public static final Parcelable.Creator<MessageEventParcelable> CREATOR = new MessageEventCreator();
    public final byte[] data;
    public final String path;
    public final int requestId;
    public final String sourceNodeId;

    /**
     * The byte array is stored as given, so the caller's array and this event share its contents.
     */
    public MessageEventParcelable(int requestId, String path, byte[] data, String sourceNodeId) {
        this.requestId = requestId;
        this.path = path;
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }

    @Override
    public String toString() {
        String size = String.valueOf(this.data == null ? "null" : Integer.valueOf(this.data.length));
        // 43 is the 32 fixed characters of "MessageEventParcelable[", ",", ", size=" and "]" plus
        // 11 for the longest int request id; a null payload prints size=null.
        int capacity = size.length() + StringHelper.addLength(this.path, 43);
        return new StringBuilder(capacity).append("MessageEventParcelable[").append(this.requestId).append(",").append(this.path).append(", size=").append(size).append("]").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        MessageEventCreator.writeMessageEvent(this, parcel);
    }
}
