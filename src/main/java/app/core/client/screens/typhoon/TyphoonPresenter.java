/*
 * A presenter for TyphoonView whose only addition is a Repository that builds the request for the
 * latest typhoon details.
 */
package app.core.client.screens.typhoon;

import android.content.Context;

import util.AppUtil;

import app.net.client.ApiClient;

import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;

import io.reactivex.Flowable;

import ui.base.Presenter;

public class TyphoonPresenter extends Presenter<TyphoonView> {

    public Repository repository = new Repository();

    public static class Repository {

        /**
         * 加载最新的台风详情
         */
        public Flowable<TyphoonDetailDataRequestResultModel> loadTyphoonDetails(Context context) {
            // The app's own version code, looked up by its package name, is sent with the request.
            return ApiClient.SingletonHolder.INSTANCE.apiService.getLatestTyphoonData(AppUtil.getVersionCode(context, context.getPackageName()));
        }
    }

}
