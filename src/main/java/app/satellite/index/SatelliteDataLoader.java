package app.satellite.index;

import android.content.Context;

import b.s.O;

import app.net.client.ApiClient;

import cn.torvorio.sitianjian_lib.repository.bean.AllSupportedSatelliteTypeRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteRequestResultModel;

/**
 * Builds the two satellite API requests. Both pass O.a(context, package name) as the first
 * argument.
 */
public class SatelliteDataLoader {
    public SatelliteDataLoader() {
    }

    public io.reactivex.Flowable<SatelliteRequestResultModel> fetchSatelliteData(Context context, int typeId) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.getSatelliteImagesByType(O.a(context, context.getPackageName()), typeId);
    }

    public io.reactivex.Flowable<AllSupportedSatelliteTypeRequestResultModel> fetchSupportedTypes(Context context) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.getSupportedSatelliteType(O.a(context, context.getPackageName()));
    }
}
