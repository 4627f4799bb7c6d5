/*
 * Error handler for the satellite-types request: shows a fixed failure toast, then reports failure
 * to the fragment, which leaves its tabs unchanged.
 */
package app.satellite.index;

public class AllTypesErrorConsumer implements io.reactivex.functions.Consumer {

    private final SatellitePresenter presenter;

    public AllTypesErrorConsumer(SatellitePresenter satellitePresenter) {
        this.presenter = satellitePresenter;
    }

    @Override
    public void accept(Object arg) {
        this.presenter.view.showMessage("数据加载失败，请检查您的网络！");
        ((SatelliteIndexFragment) this.presenter.view).onSatelliteTypesLoaded(false, null);
    }
}
