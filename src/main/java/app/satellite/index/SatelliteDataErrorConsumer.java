/*
 * Error handler for one type's frame request. It logs the throwable, shows a fixed failure toast
 * and reports failure for the remembered typeId, which onSatelliteDataLoaded does not act on.
 */
package app.satellite.index;

public class SatelliteDataErrorConsumer implements io.reactivex.functions.Consumer {
    private final SatellitePresenter presenter;
    private final int typeId;

    public SatelliteDataErrorConsumer(SatellitePresenter satellitePresenter, int typeId) {
        this.presenter = satellitePresenter;
        this.typeId = typeId;
    }

    @Override
    public void accept(Object arg) {
        Throwable throwable = (Throwable) arg;
        throwable.printStackTrace();
        this.presenter.view.showMessage("数据加载失败，请检查您的网络！");
        ((SatelliteIndexFragment) this.presenter.view).onSatelliteDataLoaded(false, this.typeId, null);
    }
}
