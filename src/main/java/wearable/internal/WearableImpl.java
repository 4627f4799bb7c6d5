/*
 * Entry points for data item calls: getFdForAsset checks the asset and enqueues an AssetTask, and
 * sendPendingRequest enqueues a PutDataTask, each on the given ApiClient. FdResult carries a
 * status and an optional file descriptor or stream that the caller frees with release, while
 * StatusResult carries a status.
 */
package wearable.internal;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Asset;

import java.io.IOException;
import java.io.InputStream;

import common.api.ApiClient;
import common.api.PendingCall;
import wearable.DataItemApi;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.DataItem;

public final class WearableImpl implements DataItemApi {

    /**
     * The fields are volatile so that a release on one thread is visible to other threads that
     * read the descriptor or stream.
     */
    public static class FdResult implements DataItemApi.AssetFdResult {
        public volatile InputStream inputStream;
        public volatile ParcelFileDescriptor fd;
        public final Status status;
        public volatile boolean released = false;

        public FdResult(Status status, ParcelFileDescriptor fd) {
            this.status = status;
            this.fd = fd;
        }

        @Override
        public void release() {
            // A failed result from AssetTask has no descriptor, so release does nothing there.
            if (this.fd == null) {
                return;
            }
            if (this.released) {
                throw new IllegalStateException("releasing an already released result.");
            }
            try {
                // When a stream was set over the descriptor, the stream is closed in place of the
                // descriptor; after either close both fields are cleared, so later calls return at
                // the null check.
                if (this.inputStream != null) {
                    this.inputStream.close();
                } else {
                    this.fd.close();
                }
                this.released = true;
                this.fd = null;
                this.inputStream = null;
            } catch (IOException e) {
                // a failed close leaves the result unreleased
            }
        }

        @Override
        public Status getStatus() {
            return this.status;
        }
    }

    public static class StatusResult implements DataItemApi.ItemResult {
        private final Status status;

        public StatusResult(Status status, DataItem dataItem) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return this.status;
        }
    }

    /**
     * Only an asset whose digest is set and whose data is null is sent to the service. A null asset and
     * every other combination throw IllegalArgumentException before anything is enqueued.
     */
    public PendingCall<DataItemApi.AssetFdResult> getFdForAsset(ApiClient apiClient, Asset asset) {
        if (asset == null) {
            throw new IllegalArgumentException("asset is null");
        } else if (asset.getDigest() == null) {
            throw new IllegalArgumentException("invalid asset");
        } else if (asset.zza() == null) {
            // This branch is the only one that reaches the service; the other branches throw on
            // the caller's thread before anything is queued.
            return apiClient.enqueue(new AssetTask(this, apiClient, asset));
        } else {
            throw new IllegalArgumentException("invalid asset");
        }
    }

    /**
     * The request is not checked here. It is passed unchanged to PutDataTask.
     */
    public PendingCall<DataItemApi.ItemResult> sendPendingRequest(ApiClient apiClient, PutDataRequest request) {
        return apiClient.enqueue(new PutDataTask(this, apiClient, request));
    }
}
