package app.service.callback;

import android.content.Context;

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
        WeatherResultModel model = (WeatherResultModel) obj;
        if (model != null)
        {
            Context context = service.context;
            WearService.sendWeatherAsync(model.toJsonString(), null);
        }
    }
}
