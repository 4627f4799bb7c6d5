/*
 * Success handler for the satellite-types request, subscribed in bindViews. It casts the emitted
 * item and passes it to the fragment's onSatelliteTypesLoaded, where success means the response
 * does not report an error.
 */
package app.satellite.index;

import android.text.TextUtils;

import cn.torvorio.sitianjian_lib.repository.bean.AllSupportedSatelliteTypeRequestResultModel;

public class AllTypesSuccessConsumer implements io.reactivex.functions.Consumer {
    private final SatellitePresenter presenter;

    public AllTypesSuccessConsumer(SatellitePresenter satellitePresenter) {
        this.presenter = satellitePresenter;
    }

    @Override
    public void accept(Object arg) {
        AllSupportedSatelliteTypeRequestResultModel response = (AllSupportedSatelliteTypeRequestResultModel) arg;
        if (response != null) {
            ((SatelliteIndexFragment) this.presenter.view).onSatelliteTypesLoaded(!response.isError(), response);
        } else {
            // Only a null response reaches this branch, so the fixed retry toast is shown and
            // failure is reported with no data.
            if (response == null || TextUtils.isEmpty(response.getErrorMessage())) {
                this.presenter.view.showMessage("数据加载失败，请稍候再试！");
            } else {
                this.presenter.view.showMessage(response.getErrorMessage());
            }

            ((SatelliteIndexFragment) this.presenter.view).onSatelliteTypesLoaded(false, null);
        }

    }
}
