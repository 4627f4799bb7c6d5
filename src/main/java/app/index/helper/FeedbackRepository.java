package app.index.helper;

import app.net.client.ApiClient;
import cn.torvorio.sitianjian_lib.repository.bean.ConfigModel;
import cn.torvorio.sitianjian_lib.repository.bean.ResultModel;
import io.reactivex.Flowable;

/**
 * Each method only forwards its arguments, unchanged and in the same order, to the shared
 * ApiClient service.
 */
public class FeedbackRepository {

    public Flowable<ConfigModel> fetchConfig(int version) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.getConfig(version);
    }

    public Flowable<ResultModel> submitFeedback(
            int cid,
            String appVersion,
            String osVersion,
            String manufacturer,
            String content
    ) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.setFeedback(
                cid,
                appVersion,
                osVersion,
                manufacturer,
                content
        );
    }

    /**
     * Not called by FeedbackPresenter.
     */
    public Flowable<ResultModel> submitContact(String contact, String content) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.registerDevice(contact, content);
    }

}
