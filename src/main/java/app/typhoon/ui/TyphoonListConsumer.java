/*
 * Receives the typhoon list response while the view is attached and passes it to
 * TyphoonFragment.onListLoaded, marked as failed when the response is flagged as an error.
 */
package app.typhoon.ui;

import android.text.TextUtils;

import cn.torvorio.sitianjian_lib.repository.bean.AllTyphoonRequestResultModel;

import io.reactivex.functions.Consumer;

public class TyphoonListConsumer implements Consumer<AllTyphoonRequestResultModel>{

    public final TyphoonPresenter presenter;

    @Override
    public void accept(AllTyphoonRequestResultModel m) throws Exception {
        if (presenter.isViewAttached()) {
            if (m != null) {
                ((TyphoonFragment) presenter.view).onListLoaded(!m.isError(),m);
            } else {
                // A null response shows a fixed failure message and reports a failed load, which
                // onListLoaded ignores.
                if (m == null || TextUtils.isEmpty(m.getErrorMessage())) {
                    presenter.view.showMessage("数据加载失败，请稍候再试！");
                } else {
                    presenter.view.showMessage(m.getErrorMessage());
                }
                ((TyphoonFragment) presenter.view).onListLoaded(false,null);
            }
        }
    }

    public TyphoonListConsumer(TyphoonPresenter presenter){
        this.presenter=presenter;
    }

}
