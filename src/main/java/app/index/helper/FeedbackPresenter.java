/*
 * Sends user feedback to the server and routes the outcome to the attached FeedbackView.
 * submitFeedback builds the request through FeedbackRepository, applies the NetworkClientFactory
 * transformer and binds it to the view's scope. It then passes the result to
 * FeedbackSubmitConsumer or the error to FeedbackErrorConsumer, both holding the submitted text.
 */
package app.index.helper;

import android.content.Context;

import app.network.NetworkClientFactory;
import ui.base.Presenter;

public class FeedbackPresenter extends Presenter<FeedbackView> implements FeedbackMarker {

    public FeedbackRepository repository;

    public FeedbackPresenter() {
        repository = new FeedbackRepository();
    }

    public void submitFeedback(
            Context context,
            int versionCode,
            String deviceId,
            String deviceUuid,
            String channelId,
            String content
    ) {
        // With no attached view there is nothing to report to, so no request is sent.
        if (!isViewAttached()) {
            return;
        }

        view.showToast("提交中...");

        repository.submitFeedback(
                versionCode,
                deviceId,
                deviceUuid,
                channelId,
                content
        )
                .compose(new NetworkClientFactory<>())
                .as(view.scope())
                .subscribe(new FeedbackSubmitConsumer(this, content), new FeedbackErrorConsumer(this, content));
    }

}
