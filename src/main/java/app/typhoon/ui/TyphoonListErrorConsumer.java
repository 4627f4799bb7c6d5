/*
 * Handles a failed list request while the view is attached: it shows a fixed message and reports a
 * failed load, so any cached list stays on screen.
 */
package app.typhoon.ui;

import io.reactivex.functions.Consumer;

public class TyphoonListErrorConsumer implements Consumer<Throwable> {

    public final TyphoonPresenter presenter;

    @Override
    public void accept(Throwable throwable) {
        if (presenter.isViewAttached()) {
            presenter.view.showMessage("数据加载失败，请检查您的网络！");
            ((TyphoonFragment) presenter.view).onListLoaded(false,null);
        }
    }

    public TyphoonListErrorConsumer(TyphoonPresenter presenter){
        this.presenter=presenter;
    }

}
