/*
 * A stateless FlowableTransformer for Flowable.compose. It moves upstream subscription work onto
 * the I/O scheduler. Operators chained after it run on the Android main thread, because observeOn
 * affects only what follows it.
 */
package app.network;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * T passes through unchanged, and no fields are held, so one instance can serve any number of
 * streams.
 */
public final class NetworkClientFactory<T> implements FlowableTransformer<T, T> {
    @Override
    public Publisher<T> apply(Flowable<T> configuration) {
        // Subscribe on the I/O scheduler, observe on the main thread
        return configuration.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
