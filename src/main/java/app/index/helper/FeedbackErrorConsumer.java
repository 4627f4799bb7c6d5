/*
 * Handles a failed feedback submission: hides the progress indicator, reports failure with the
 * submitted text to the view, then shows a network error message.
 */
package app.index.helper;

import io.reactivex.functions.Consumer;

public class FeedbackErrorConsumer implements Consumer<Throwable> {

    public final FeedbackPresenter presenter;
    public final String content;

    public FeedbackErrorConsumer(FeedbackPresenter presenter, String content) {
        this.presenter = presenter;
        this.content = content;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.view.hideProgress();

        presenter.view.onFeedbackSubmitted(false, content);
        presenter.view.showMessage("提交失败，请检查您的网络！");
    }
}
