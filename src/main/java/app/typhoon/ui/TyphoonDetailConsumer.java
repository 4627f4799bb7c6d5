/*
 * Receives a typhoon detail response and hands it to the fragment together with the id it was
 * requested for, so the fragment can drop replies for a typhoon no longer selected. A response
 * flagged as an error is passed on as failed.
 */
package app.typhoon.ui;

import android.text.TextUtils;

import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;

import io.reactivex.functions.Consumer;

public class TyphoonDetailConsumer implements Consumer<TyphoonDetailDataRequestResultModel> {

    public final TyphoonPresenter presenter;
    public final int typhoonId;

    @Override
    public void accept(TyphoonDetailDataRequestResultModel model) {
        // Does nothing once the view has detached.
        if (presenter.isViewAttached()) {
            if (model != null) {
                ((TyphoonFragment) presenter.view).onDetailLoaded(!model.isError(), typhoonId,model);
            } else {
                // With no response, a fixed failure message is shown and the fragment gets a
                // failed result with no data.
                if (model == null || TextUtils.isEmpty(model.getErrorMessage())) {
                    presenter.view.showMessage("数据加载失败，请稍候再试！");
                } else {
                    presenter.view.showMessage(model.getErrorMessage());
                }
                ((TyphoonFragment) presenter.view).onDetailLoaded(false, typhoonId,null);
            }
        }
    }

    public TyphoonDetailConsumer(TyphoonPresenter presenter, int typhoonId){
        this.presenter=presenter;
        this.typhoonId=typhoonId;
    }

}
