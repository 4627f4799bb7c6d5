/*
 * Success handler for one type's frame request. It keeps the typeId it was created with and passes
 * the response to onSatelliteDataLoaded, so the fragment can tell which tab the frames belong to;
 * success means the response does not report an error.
 */
package app.satellite.index;

import android.text.TextUtils;

import cn.torvorio.sitianjian_lib.repository.bean.SatelliteRequestResultModel;

public class SatelliteDataSuccessConsumer implements io.reactivex.functions.Consumer {
    private final SatellitePresenter presenter;
    private final int typeId;

    public SatelliteDataSuccessConsumer(SatellitePresenter satellitePresenter, int typeId) {
        this.presenter = satellitePresenter;
        this.typeId = typeId;
    }

    @Override
    public void accept(Object arg) {
        SatelliteRequestResultModel response = (SatelliteRequestResultModel) arg;
        if (response != null) {
            ((SatelliteIndexFragment) this.presenter.view).onSatelliteDataLoaded(!response.isError(), this.typeId, response);
        } else {
            // Only a null response reaches this branch, so the fixed retry toast is shown and
            // failure is reported for this typeId with no data.
            if (response == null || TextUtils.isEmpty(response.getErrorMessage())) {
                this.presenter.view.showMessage("数据加载失败，请稍候再试！");
            } else {
                this.presenter.view.showMessage(response.getErrorMessage());
            }

            ((SatelliteIndexFragment) this.presenter.view).onSatelliteDataLoaded(false, this.typeId, null);
        }

    }
}
