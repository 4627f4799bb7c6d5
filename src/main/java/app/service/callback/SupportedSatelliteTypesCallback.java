/*
 * RxJava consumer for the supported satellite types response. It saves the JSON in PreferenceStore
 * under the CachedSatelliteTypes key, then sends the value of getSatelliteTypes to WearService.
 */
package app.service.callback;

import app.storage.PreferenceStore;
import app.wear.send.WearService;

import cn.torvorio.sitianjian.services.CoreService;
import cn.torvorio.sitianjian_lib.repository.bean.AllSupportedSatelliteTypeRequestResultModel;

/**
 * 获取卫星Config信息后的回调
 */
public class SupportedSatelliteTypesCallback implements io.reactivex.functions.Consumer
{
    public final CoreService service;

    public SupportedSatelliteTypesCallback(CoreService service)
    {
        this.service = service;
    }

    @Override
    public void accept(Object obj)
    {
        AllSupportedSatelliteTypeRequestResultModel model = (AllSupportedSatelliteTypeRequestResultModel) obj;
        if (model != null)
        {
            // The store is written before the send, because the send passes getSatelliteTypes
            // rather than the model itself.
            PreferenceStore.InstanceHolder.instance.putValue("CachedSatelliteTypes", model.toJsonString());
            WearService.sendSatelliteTypesAsync(PreferenceStore.InstanceHolder.instance.getSatelliteTypes(), null);
        }
    }
}
