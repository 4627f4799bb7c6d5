/*
 * Handles a failed config request by reporting failure to the presenter's view with a null config,
 * the same outcome ConfigSuccessConsumer gives for a null result.
 */
package app.index.helper;

import io.reactivex.functions.Consumer;

public class ConfigErrorConsumer implements Consumer<Throwable> {

    public final FeedbackPresenter presenter;

    public ConfigErrorConsumer(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.view.onConfigLoaded(false, null);
    }

}
