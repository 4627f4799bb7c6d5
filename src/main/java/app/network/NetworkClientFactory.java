package app.network;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public final class NetworkClientFactory implements FlowableTransformer {
    @Override
    public Publisher apply(Flowable configuration) {
        // Subscribe on the I/O scheduler, observe on the main thread
        return configuration.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
