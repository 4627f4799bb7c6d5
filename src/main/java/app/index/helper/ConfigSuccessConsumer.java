/*
 * Reports a config response to the presenter's view as success or failure.
 */
package app.index.helper;

import cn.torvorio.sitianjian_lib.repository.bean.ConfigModel;

import io.reactivex.functions.Consumer;

public class ConfigSuccessConsumer implements Consumer<ConfigModel> {

    public final FeedbackPresenter presenter;

    public ConfigSuccessConsumer(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ConfigModel configModel) {
        // A null response counts as failure with no config; otherwise success is the inverse of
        // isError, and the model is passed even when it reports an error.
        if (configModel != null) {
            presenter.view.onConfigLoaded(!configModel.isError(), configModel);
        } else {
            presenter.view.onConfigLoaded(false, null);
        }
    }

}
