/*
 * Success callback for the address query that hands the model to WeatherFragment.onAddressResult
 * while the view is attached; a result arriving after the view has detached is dropped.
 */
package app.weather.address;

import android.text.TextUtils;

import cn.torvorio.sitianjian_lib.repository.bean.AddressResultModel;

/**
 * 地址信息查询消耗器
 */
public class AddressResultConsumer implements io.reactivex.functions.Consumer {
    private final WeatherPresenter presenter;

    public AddressResultConsumer(WeatherPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void accept(Object t) {
        AddressResultModel o = (AddressResultModel) t;
        if (presenter.isViewAttached()) {
            // A model whose isError is true is still forwarded, with success false, so
            // onAddressResult leaves the picker as it was.
            if (o!= null) {
                ((WeatherFragment) presenter.view).onAddressResult(!o.isError(), o);
            } else {
                if (o == null || TextUtils.isEmpty(o.getErrorMessage())) {
                    presenter.view.showMessage("数据加载失败，请稍候再试！");
                } else {
                    presenter.view.showMessage(o.getErrorMessage());
                }
                ((WeatherFragment) presenter.view).onAddressResult(false, null);
            }
        }
    }
}
