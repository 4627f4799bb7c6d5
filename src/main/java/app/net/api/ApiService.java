package app.net.api;

import cn.torvorio.sitianjian_lib.repository.bean.AddressResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.AllSupportedSatelliteTypeRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.AllTyphoonRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.ConfigModel;
import cn.torvorio.sitianjian_lib.repository.bean.ResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.WeatherResultModel;

import e.a.c_2;

import i.c.d_2;
import i.c.p;

public interface ApiService
{
    /**
     * 获取地址
     *
     * @param cv version code
     */
    @d_2("/api/sitianjian/?func=getAddressData&v=1.0")
    c_2<AddressResultModel> getAddressData(@p("cv") int cv);

    /**
     * 获取天气
     *
     * @param cv version code
     */
    @d_2("/api/sitianjian/?func=getWeather&v=1.0")
    c_2<WeatherResultModel> getWeather(@p("province") String province, @p("city") String city, @p("district") String district, @p("area") String area,
                                                            @p("adCode") String adCode, @p("cv") int cv);

    /**
     * 提交反馈
     */
    @d_2("/api/sitianjian/?func=setFeedback&v=1.0")
    c_2<ResultModel> setFeedback(@p("FeedbackVersionCode") int FeedbackVersionCode, @p("FeedbackIMEI") String FeedbackIMEI, @p("FeedbackUUID") String FeedbackUUID,
                                                      @p("FeedbackBDChannelID") String FeedbackBDChannelID, @p("FeedbackContent") String FeedbackContent);

    /**
     * 注册设备
     */
    @d_2("/api/sitianjian/?func=uui&v=1.0")
    c_2<ResultModel> registerDevice(@p("uuid") String uuid, @p("imei") String imei);

    /**
     * 获取配置信息
     *
     * @param cv version code
     */
    @d_2("/api/sitianjian/?func=getConfig&v=1.0")
    c_2<ConfigModel> getConfig(@p("cv") int cv);

    /**
     * 获取最新的台风数据
     *
     * @param cv version code
     */
    @d_2("/api/sitianjian/?func=getLatestTyphoonData&v=2.0")
    c_2<TyphoonDetailDataRequestResultModel> getLatestTyphoonData(@p("cv") int cv);

    /**
     * 获取卫星所有支持的类型
     *
     * @param cv version code
     */
    @d_2("/api/sitianjian/?func=getSupportedSatelliteType&v=2.0")
    c_2<AllSupportedSatelliteTypeRequestResultModel> getSupportedSatelliteType(@p("cv") int cv);

    /**
     * 按类型获取卫星图片
     *
     * @param cv   version code
     * @param type the satellite type
     */
    @d_2("/api/sitianjian/?func=getSatelliteImagesByType&v=2.0")
    c_2<SatelliteRequestResultModel> getSatelliteImagesByType(@p("cv") int cv, @p("type") int type);

    /**
     * 获取所有台风列表
     *
     * @param cv version code
     */
    @d_2("/api/sitianjian/?func=getAllTyphoonList&v=2.0")
    c_2<AllTyphoonRequestResultModel> getAllTyphoonList(@p("cv") int cv);

    /**
     * 根据idcode获取台风的详细信息
     *
     * @param cv     version code
     * @param idCode the code of the typhoon, used to get the data of the typhoon
     */
    @d_2("/api/sitianjian/?func=getTyphoonDataByIdCode&v=2.0")
    c_2<TyphoonDetailDataRequestResultModel> getTyphoonDataByIdCode(@p("cv") int cv, @p("idcode") int idCode);
}
