package app.index.helper;

import app.net.client.ApiClient;
import cn.torvorio.sitianjian_lib.repository.bean.ConfigModel;
import cn.torvorio.sitianjian_lib.repository.bean.ResultModel;
import e.a.c_2;

/**
 * Each method only forwards its arguments, unchanged and in the same order, to the shared
 * ApiClient service.
 */
public class FeedbackRepository {

    public c_2<ConfigModel> fetchConfig(int version) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.getConfig(version);
    }

    public c_2<ResultModel> submitFeedback(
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
    public c_2<ResultModel> submitContact(String contact, String content) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.registerDevice(contact, content);
    }

}
