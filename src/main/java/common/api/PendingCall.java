/*
 * Carries one result from whoever sets it to both a waiting thread and a callback, whichever asks
 * first.
 */
package common.api;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

/**
 * A call queued on an ApiClient. It runs once the client is connected; its result goes to the
 * callback (on the thread that sets it) and to await, which blocks until then.
 */
public abstract class PendingCall<R extends Result> {
    private final CountDownLatch done = new CountDownLatch(1);
    private R result;
    private ResultCallback<? super R> callback;

    public abstract void execute(ServiceApi.Client client);

    public abstract R createFailedResult(Status status);

    public void setResult(R result) {
        ResultCallback<? super R> callback;
        synchronized (this) {
            this.result = result;
            callback = this.callback;
        }
        // The latch opens before the callback runs, so await returns without waiting on it.
        this.done.countDown();
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        synchronized (this) {
            if (this.result == null) {
                this.callback = callback;
                return;
            }
        }
        // With the result already set, the callback runs at once on the calling thread.
        callback.onResult(this.result);
    }

    /**
     * Blocks until the result is set; never call it on the thread that connects the client.
     */
    public R await() {
        try {
            this.done.await();
            return this.result;
        } catch (InterruptedException e) {
            // An interrupt ends the wait with a failed result carrying RESULT_INTERRUPTED.
            return createFailedResult(Status.RESULT_INTERRUPTED);
        }
    }
}
