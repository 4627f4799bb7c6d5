/*
 * Wraps the API service of the shared ApiClient singleton, returning one Flowable per call for
 * config, feedback and device registration. Nothing here subscribes; callers do.
 */
package app.index.helper;

import app.net.client.ApiClient;
import cn.torvorio.sitianjian_lib.repository.bean.ConfigModel;
import cn.torvorio.sitianjian_lib.repository.bean.ResultModel;
import io.reactivex.Flowable;

public class FeedbackRepository {

    public Flowable<ConfigModel> fetchConfig(int version) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.getConfig(version);
    }

    public Flowable<ResultModel> submitFeedback(
            int versionCode,
            String deviceId,
            String deviceUuid,
            String channelId,
            String content
    ) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.setFeedback(
                versionCode,
                deviceId,
                deviceUuid,
                channelId,
                content
        );
    }

    /**
     * Passes the given identifiers unchanged to the service's device registration call.
     */
    public Flowable<ResultModel> registerDevice(String uuid, String imei) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.registerDevice(uuid, imei);
    }

}
