/*
 * Presenter that loads the supported satellite types: it asks its repository for them, then hands
 * the result to a success consumer or an error consumer, and both update the attached
 * SatelliteView.
 */
package app.widget.satellite;

import android.content.Context;

import app.network.NetworkClientFactory;


import ui.base.Presenter;

public class SatellitePresenter extends Presenter<SatelliteView> implements WidgetConfigMarker {

    public SatelliteRepository repository;

    public SatellitePresenter() {
        repository = new SatelliteRepository();
    }

    public void loadSatelliteTypes(Context context) {
        // Without an attached view no request is made and no loading indicator is shown.
        if (!isViewAttached()) return;
        view.showLoading("加载中");
        // The stream goes through NetworkClientFactory and is bound to the view's scope before
        // subscribing, so view must be set here, which the check above ensures.
        repository.fetchSatelliteTypes(context)
                .compose(new NetworkClientFactory<>())
                .as(view.scope())
                .subscribe(new SatelliteTypesSuccessConsumer(this), new SatelliteTypesErrorConsumer(this));
    }

}
