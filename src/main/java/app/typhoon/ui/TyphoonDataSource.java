/*
 * Builds the two network requests the typhoon screen uses: the full typhoon list, and one
 * typhoon's detail by id. Each is tagged with the app's version code read from its package.
 */
package app.typhoon.ui;

import android.content.Context;

import util.AppUtil;

import cn.torvorio.sitianjian_lib.repository.bean.AllTyphoonRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;

import app.net.client.ApiClient;

public class TyphoonDataSource {

    public io.reactivex.Flowable<AllTyphoonRequestResultModel> fetchTyphoonList(Context c){
        return ApiClient.SingletonHolder.INSTANCE.apiService.getAllTyphoonList(AppUtil.getVersionCode(c,c.getPackageName()));
    }

    /**
     * The id is the typhoon's id code, as passed by TyphoonPresenter.requestDetail.
     */
    public io.reactivex.Flowable<TyphoonDetailDataRequestResultModel> fetchTyphoonDetail(Context c, int id){
        return ApiClient.SingletonHolder.INSTANCE.apiService.getTyphoonDataByIdCode(AppUtil.getVersionCode(c,c.getPackageName()),id);
    }

}
