/*
 * Issues the frame request for one type and routes its result to the two consumers. Each consumer
 * carries the typeId, so the fragment can ignore responses for tabs that are no longer selected.
 */
package app.satellite.index;

import android.content.Context;

import app.network.NetworkClientFactory;

import ui.base.Presenter;

public class SatellitePresenter extends Presenter<SatelliteIndexContract> implements SatelliteView {

    public SatelliteDataLoader repository = new SatelliteDataLoader();

    /**
     * Does nothing when isViewAttached reports false; otherwise the request is scoped to the view
     * and subscribed.
     */
    public void fetchSatellites(Context context, int typeId) {
        if (!this.isViewAttached()) {
        } else {
            this.repository.fetchSatelliteData(context, typeId)
                    .compose(new NetworkClientFactory<>())
                    .as(this.view.scope())
                    .subscribe(new SatelliteDataSuccessConsumer(this, typeId), new SatelliteDataErrorConsumer(this, typeId));
        }
    }
}
