/*
 * RxJava consumer for a weather response: the result becomes JSON and goes through
 * WearService.sendWeatherAsync with no result callback.
 */
package app.service.callback;

import app.wear.send.WearService;

import cn.torvorio.sitianjian.services.CoreService;
import cn.torvorio.sitianjian_lib.repository.bean.WeatherResultModel;

/**
 * 获取天气后的回调
 */
public class WeatherCallback implements io.reactivex.functions.Consumer
{
    public final CoreService service;

    public WeatherCallback(CoreService service)
    {
        this.service = service;
    }

    @Override
    public void accept(Object obj)
    {
        // An emission of another type fails the cast, and a null model is skipped.
        WeatherResultModel model = (WeatherResultModel) obj;
        if (model != null)
        {
            WearService.sendWeatherAsync(model.toJsonString(), null);
        }
    }
}
