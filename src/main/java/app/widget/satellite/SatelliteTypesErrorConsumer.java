/*
 * Error handler for the satellite type request: it hides the loading indicator, shows a network
 * failure message, and reports failure to the view with a null result.
 */
package app.widget.satellite;

public class SatelliteTypesErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    public final SatellitePresenter presenter;

    public SatelliteTypesErrorConsumer(SatellitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        // There is no attachment check here, so view must still be set when the error is
        // delivered.
        presenter.view.hideLoading();
        presenter.view.showMessage("数据加载失败，请检查您的网络！");
        presenter.view.showSatelliteTypes(false, null);
    }
}
