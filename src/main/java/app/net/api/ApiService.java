/*
 * Declares the server's HTTP endpoints for Retrofit to turn into calls. Every method is a GET on
 * one shared path, told apart by the fixed func and v parameters written into the path, with its
 * own arguments appended as further query parameters. Each returns an RxJava Flowable that emits
 * the response body parsed into the named result model.
 */
package app.net.api;

import cn.torvorio.sitianjian_lib.repository.bean.AddressResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.AllSupportedSatelliteTypeRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.AllTyphoonRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.ConfigModel;
import cn.torvorio.sitianjian_lib.repository.bean.ResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.WeatherResultModel;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Because each path starts with a slash, Retrofit resolves it against the host of the base URL and
 * drops any path the base URL has. Query arguments follow the fixed ones, so
 * getSatelliteImagesByType(5, 2) requests
 * /api/sitianjian/?func=getSatelliteImagesByType&v=2.0&cv=5&type=2, and a null String argument is
 * left out of the query. getLatestTyphoonData and getTyphoonDataByIdCode parse into the same
 * result model. setFeedback carries its feedback text in the query string.
 */
public interface ApiService
{
    /**
     * 获取地址
     *
     * @param cv version code
     */
    @GET("/api/sitianjian/?func=getAddressData&v=1.0")
    Flowable<AddressResultModel> getAddressData(@Query("cv") int cv);

    /**
     * 获取天气
     *
     * @param cv version code
     */
    @GET("/api/sitianjian/?func=getWeather&v=1.0")
    Flowable<WeatherResultModel> getWeather(@Query("province") String province, @Query("city") String city, @Query("district") String district, @Query("area") String area,
                                                            @Query("adCode") String adCode, @Query("cv") int cv);

    /**
     * 提交反馈
     */
    @GET("/api/sitianjian/?func=setFeedback&v=1.0")
    Flowable<ResultModel> setFeedback(@Query("FeedbackVersionCode") int FeedbackVersionCode, @Query("FeedbackIMEI") String FeedbackIMEI, @Query("FeedbackUUID") String FeedbackUUID,
                                                      @Query("FeedbackBDChannelID") String FeedbackBDChannelID, @Query("FeedbackContent") String FeedbackContent);

    /**
     * 注册设备
     */
    @GET("/api/sitianjian/?func=uui&v=1.0")
    Flowable<ResultModel> registerDevice(@Query("uuid") String uuid, @Query("imei") String imei);

    /**
     * 获取配置信息
     *
     * @param cv version code
     */
    @GET("/api/sitianjian/?func=getConfig&v=1.0")
    Flowable<ConfigModel> getConfig(@Query("cv") int cv);

    /**
     * 获取最新的台风数据
     *
     * @param cv version code
     */
    @GET("/api/sitianjian/?func=getLatestTyphoonData&v=2.0")
    Flowable<TyphoonDetailDataRequestResultModel> getLatestTyphoonData(@Query("cv") int cv);

    /**
     * 获取卫星所有支持的类型
     *
     * @param cv version code
     */
    @GET("/api/sitianjian/?func=getSupportedSatelliteType&v=2.0")
    Flowable<AllSupportedSatelliteTypeRequestResultModel> getSupportedSatelliteType(@Query("cv") int cv);

    /**
     * 按类型获取卫星图片
     *
     * @param cv   version code
     * @param type the satellite type
     */
    @GET("/api/sitianjian/?func=getSatelliteImagesByType&v=2.0")
    Flowable<SatelliteRequestResultModel> getSatelliteImagesByType(@Query("cv") int cv, @Query("type") int type);

    /**
     * 获取所有台风列表
     *
     * @param cv version code
     */
    @GET("/api/sitianjian/?func=getAllTyphoonList&v=2.0")
    Flowable<AllTyphoonRequestResultModel> getAllTyphoonList(@Query("cv") int cv);

    /**
     * 根据idcode获取台风的详细信息
     *
     * @param cv     version code
     * @param idCode the code of the typhoon, used to get the data of the typhoon
     */
    @GET("/api/sitianjian/?func=getTyphoonDataByIdCode&v=2.0")
    Flowable<TyphoonDetailDataRequestResultModel> getTyphoonDataByIdCode(@Query("cv") int cv, @Query("idcode") int idCode);
}
