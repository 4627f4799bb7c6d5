/*
 * Handles the server's answer to a feedback submission: hides progress, picks a message, then
 * tells the view whether the submission succeeded, along with the submitted text.
 */
package app.index.helper;

import android.text.TextUtils;

import cn.torvorio.sitianjian_lib.repository.bean.ResultModel;

import io.reactivex.functions.Consumer;

public class FeedbackSubmitConsumer implements Consumer<ResultModel> {

    public final FeedbackPresenter presenter;
    public final String content;

    public FeedbackSubmitConsumer(FeedbackPresenter presenter, String content) {
        this.presenter = presenter;
        this.content = content;
    }

    @Override
    public void accept(ResultModel result) {
        // 无论成功失败，关闭进度框并提示
        presenter.view.hideProgress();

        // Success means a non-null result whose isError is false; for example, a result with
        // isError false and an empty message gives valid true and the default thanks text.
        boolean valid;
        if (result != null) {
            valid = !result.isError();
            if (valid) {
                if (TextUtils.isEmpty(result.getMsg())) {
                    presenter.view.showMessage("您的反馈已经提交，感谢支持！");
                } else {
                    // 显示从网络中接收到的提示信息
                    presenter.view.showMessage(result.getMsg());
                }
            } else {
                if (TextUtils.isEmpty(result.getErrorMessage())) {
                    presenter.view.showMessage("提交失败，请稍后再试！");
                } else {
                    // 显示从网络中接收到的提示信息
                    presenter.view.showMessage(result.getErrorMessage());
                }
            }
        } else {
            // A null result is treated as a failure and shown with the generic retry message.
            valid = false;
            presenter.view.showMessage("提交失败，请稍后再试！");
        }

        presenter.view.onFeedbackSubmitted(valid, content);
    }
}
