/*
 * Success handler for the satellite type request. It hides the loading indicator and passes any
 * non-null result to showSatelliteTypes, taking success from the result's own error flag, so a
 * server-side error still reaches the view with its data. A null result instead shows a generic
 * try-later message and reports failure with no data.
 */
package app.widget.satellite;

import android.text.TextUtils;

import cn.torvorio.sitianjian_lib.repository.bean.AllSupportedSatelliteTypeRequestResultModel;

public class SatelliteTypesSuccessConsumer implements io.reactivex.functions.Consumer<AllSupportedSatelliteTypeRequestResultModel> {
    public final SatellitePresenter presenter;

    public SatelliteTypesSuccessConsumer(SatellitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(AllSupportedSatelliteTypeRequestResultModel resultValue) {
        presenter.view.hideLoading();

        if (resultValue != null) {
            // Example: a result whose isError() is true is shown as showSatelliteTypes(false,
            // result) and is not dropped.
            presenter.view.showSatelliteTypes(!resultValue.isError(), resultValue);
        } else {
            if (resultValue == null || TextUtils.isEmpty(resultValue.getErrorMessage())) {
                presenter.view.showMessage("数据加载失败，请稍候再试！");
            } else {
                presenter.view.showMessage(resultValue.getErrorMessage());
            }
            presenter.view.showSatelliteTypes(false, null);
        }
    }
}
