/*
 * RxJava consumer for a satellite image list response: it sends the JSON form of the result to
 * WearService, together with the satellite type the request was made for.
 */
package app.service.callback;

import app.wear.send.WearService;

import cn.torvorio.sitianjian.services.CoreService;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteRequestResultModel;

/**
 * 获取所有卫星图片信息后的回调
 */
public class SatelliteImageCallback implements io.reactivex.functions.Consumer
{
    public final CoreService service;
    /**
     * Kept from the request because sendSatelliteDetailAsync takes it alongside the JSON.
     */
    public final int satelliteType;

    public SatelliteImageCallback(CoreService service, int satelliteType)
    {
        this.service = service;
        this.satelliteType = satelliteType;
    }

    @Override
    public void accept(Object obj)
    {
        // A null model sends nothing.
        SatelliteRequestResultModel model = (SatelliteRequestResultModel) obj;
        if (model != null)
        {
            WearService.sendSatelliteDetailAsync(satelliteType, model.toJsonString(), null);
        }
    }
}
