/*
 * Presenter for the typhoon screen; it owns the data source and issues detail requests.
 */
package app.typhoon.ui;

import android.content.Context;

import ui.base.Presenter;
import app.network.NetworkClientFactory;


public class TyphoonPresenter extends Presenter<TyphoonView> implements TyphoonPresenterApi {

    public TyphoonDataSource dataSource = new TyphoonDataSource();

    /**
     * Skipped when no view is attached; both consumers carry the id so the fragment can match
     * replies to the current selection.
     */
    public void requestDetail(Context context, int id) {
        if(!isViewAttached()){
            return;
        }
        dataSource.fetchTyphoonDetail(context, id).compose(new NetworkClientFactory<>()).as(view.scope()).subscribe(new TyphoonDetailConsumer(this,id), new TyphoonDetailErrorConsumer(this,id));
    }

}
