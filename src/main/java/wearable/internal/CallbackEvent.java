/*
 * Immutable holder the service fills for one getFdForAsset answer; AssetFdCallback reads both
 * fields into an FdResult.
 */
package wearable.internal;

import android.os.ParcelFileDescriptor;

/**
 * The service's answer to getFdForAsset: a status code and, on success, the descriptor.
 */
public class CallbackEvent {
    public final int statusCode;
    public final ParcelFileDescriptor fd;

    public CallbackEvent(int statusCode, ParcelFileDescriptor fd) {
        this.statusCode = statusCode;
        this.fd = fd;
    }
}
