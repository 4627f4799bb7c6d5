/*
 * Handles a failed detail request while the view is attached: it prints the error, shows a fixed
 * message and reports a failed load for the requested id.
 */
package app.typhoon.ui;

import io.reactivex.functions.Consumer;

public class TyphoonDetailErrorConsumer implements Consumer<Throwable>{

    public final TyphoonPresenter presenter;
    public final int typhoonId;

    @Override
    public void accept(Throwable throwable) {
        if (presenter.isViewAttached()) {
            throwable.printStackTrace();
            presenter.view.showMessage("数据加载失败，请检查您的网络！");
            ((TyphoonFragment) presenter.view).onDetailLoaded(false,typhoonId,null);
        }
    }

    public TyphoonDetailErrorConsumer(TyphoonPresenter presenter, int typhoonId){
        this.presenter=presenter;
        this.typhoonId=typhoonId;
    }

}
