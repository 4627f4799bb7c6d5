package app.index.helper;

import e.a.d.c_2;

public class ConfigErrorConsumer implements c_2<Throwable> {

    public final FeedbackPresenter presenter;

    public ConfigErrorConsumer(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.view.onConfigLoaded(false, null);
    }

}
