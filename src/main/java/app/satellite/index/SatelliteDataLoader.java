/*
 * Returns the request Flowables from the shared ApiClient service without subscribing; callers
 * apply NetworkClientFactory, scope them to the view and subscribe themselves.
 */
package app.satellite.index;

import android.content.Context;

import util.AppUtil;

import app.net.client.ApiClient;

import cn.torvorio.sitianjian_lib.repository.bean.AllSupportedSatelliteTypeRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteRequestResultModel;

/**
 * Builds the two satellite API requests. Both pass AppUtil.getVersionCode(context, package name) as the first
 * argument.
 */
public class SatelliteDataLoader {
    public SatelliteDataLoader() {
    }

    /**
     * Frames for one satellite type; SatellitePresenter.fetchSatellites subscribes to it.
     */
    public io.reactivex.Flowable<SatelliteRequestResultModel> fetchSatelliteData(Context context, int typeId) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.getSatelliteImagesByType(AppUtil.getVersionCode(context, context.getPackageName()), typeId);
    }

    /**
     * The list of types used for the tabs; bindViews subscribes to it each time the views are
     * bound.
     */
    public io.reactivex.Flowable<AllSupportedSatelliteTypeRequestResultModel> fetchSupportedTypes(Context context) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.getSupportedSatelliteType(AppUtil.getVersionCode(context, context.getPackageName()));
    }
}
