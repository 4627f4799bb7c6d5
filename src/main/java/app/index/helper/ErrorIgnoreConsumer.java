package app.index.helper;

import e.a.d.c_2;

public class ErrorIgnoreConsumer implements c_2<Throwable> {

    public ErrorIgnoreConsumer(FeedbackPresenter presenter) {
    }

    /**
     * Discards the error. The presenter argument is unused.
     */
    @Override
    public void accept(Throwable throwable) {

    }

}
