package app.widget.satellite;

import android.content.Context;

import util.AppUtil;

import app.net.client.ApiClient;

import cn.torvorio.sitianjian_lib.repository.bean.AllSupportedSatelliteTypeRequestResultModel;

public class SatelliteRepository {


    /**
     * 加载支持的卫星类型
     */
    public io.reactivex.Flowable<AllSupportedSatelliteTypeRequestResultModel> fetchSatelliteTypes(Context context) {
        // The version code is computed from the context and its package name.
        int deviceKey = AppUtil.getVersionCode(context, context.getPackageName());
        return ApiClient.SingletonHolder.INSTANCE.apiService.getSupportedSatelliteType(deviceKey);
    }
}
