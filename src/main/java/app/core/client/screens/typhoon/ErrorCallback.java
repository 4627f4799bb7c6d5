/*
 * An RxJava error consumer for the presenter's load that ignores the throwable and drives the
 * presenter's view: first a fixed message, then showResult(false, null).
 */
package app.core.client.screens.typhoon;

/**
 * A failed request shows a network message and no result.
 */
public class ErrorCallback implements io.reactivex.functions.Consumer<Throwable> {

    public final TyphoonPresenter presenter;

    public ErrorCallback(TyphoonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.view.showMessage("数据加载失败，请检查您的网络！");
        presenter.view.showResult(false, null);
    }
}
