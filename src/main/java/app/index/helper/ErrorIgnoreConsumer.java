/*
 * Takes errors from an RxJava stream and discards them, leaving the view untouched.
 */
package app.index.helper;

import io.reactivex.functions.Consumer;

public class ErrorIgnoreConsumer implements Consumer<Throwable> {

    public ErrorIgnoreConsumer(FeedbackPresenter presenter) {
    }

    @Override
    public void accept(Throwable throwable) {

    }

}
