/*
 * The success consumer paired with ErrorCallback, driving the presenter's view.
 */
package app.core.client.screens.typhoon;

import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;

/**
 * Hands the latest typhoon to the configure screen; an error result goes on with success false.
 */
public class SuccessCallback implements io.reactivex.functions.Consumer<TyphoonDetailDataRequestResultModel> {

    public final TyphoonPresenter presenter;

    public SuccessCallback(TyphoonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(TyphoonDetailDataRequestResultModel model) {
        // A null model also gives false, yet any non-null model is passed on; e.g. one whose
        // isError() is true reaches the view as (false, model).
        presenter.view.showResult(model != null && !model.isError(), model);
    }
}
