/*
 * Wearable node as sent by the service: id, display name, hop count and nearby flag, serialized by
 * NodeCreator, with equality and hashing based on the id alone.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import util.StringHelper;
import wearable.WearNode;

public class NodeParcelable extends AbstractSafeParcelable implements WearNode {
    public static final Parcelable.Creator<NodeParcelable> CREATOR = new NodeCreator();
    public final String displayName;
    public final int hops;
    public final String id;
    public final boolean nearby;

    public NodeParcelable(String id, String displayName, int hops, boolean nearby) {
        this.id = id;
        this.displayName = displayName;
        this.hops = hops;
        this.nearby = nearby;
    }

    @Override
    public boolean equals(Object other) {
        // Two nodes with the same id are equal even when name, hops or nearby differ; the other
        // node's id must be non-null, or a NullPointerException follows.
        if (!(other instanceof NodeParcelable)) {
            return false;
        }
        return ((NodeParcelable) other).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        // Matches equals, so nodes with equal ids hash alike; a null id throws
        // NullPointerException here.
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        String displayName = this.displayName;
        String id = this.id;
        int hops = this.hops;
        boolean nearby = this.nearby;
        // 45 is the 29 fixed characters plus 11 for the longest int hop count and 5 for "false".
        int capacity = StringHelper.addLength(id, StringHelper.addLength(displayName, 45));
        return new StringBuilder(capacity).append("Node{").append(displayName).append(", id=").append(id).append(", hops=").append(hops).append(", isNearby=").append(nearby).append("}").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        NodeCreator.writeNode(this, parcel);
    }
}
