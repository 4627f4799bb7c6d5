/*
 * Success callback for the weather query: while the view is attached it hands the model to
 * WeatherFragment.onWeatherResult, with success set to the negation of isError; a result arriving
 * after the view has detached is dropped.
 */
package app.weather.address;

import android.text.TextUtils;

import cn.torvorio.sitianjian_lib.repository.bean.WeatherResultModel;

/**
 * 天气结果
 */
public class WeatherResultConsumer implements io.reactivex.functions.Consumer {
    private final WeatherPresenter presenter;

    public WeatherResultConsumer(WeatherPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void accept(Object t) {
        WeatherResultModel o = (WeatherResultModel) t;
        if (presenter.isViewAttached()) {
            // A model flagged as an error is passed with success false, which onWeatherResult
            // ignores, so the previous weather stays on screen.
            if (o!= null) {
                ((WeatherFragment) presenter.view).onWeatherResult(!o.isError(), o);
            } else {
                if (o == null || TextUtils.isEmpty(o.getErrorMessage())) {
                    presenter.view.showMessage("数据加载失败，请稍候再试！");
                } else {
                    presenter.view.showMessage(o.getErrorMessage());
                }
                ((WeatherFragment) presenter.view).onWeatherResult(false, null);
            }
        }
    }
}
