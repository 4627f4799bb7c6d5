package app.weather.address;

import android.content.Context;

import util.AppUtil;

import app.net.client.ApiClient;

import cn.torvorio.sitianjian_lib.repository.bean.AddressResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.WeatherResultModel;

/**
 * Holds no state. Both queries go through ApiClient.SingletonHolder.INSTANCE and pass the version code of the package
 * name as the last argument.
 */
public class AddressWeatherSource {

    /**
     * 查询地址，省市区，城市提取编号查询天气
     */
    public io.reactivex.Flowable<AddressResultModel> fetchAddresses(Context context) {
        return ApiClient.SingletonHolder.INSTANCE.apiService.getAddressData(AppUtil.getVersionCode(context, context.getPackageName()));
    }

    /**
     * 查询天气
     * @param context
     * @param provinceName 查询省市区用到的省名
     * @param cityName 查询省市区用到的市名
     * @param districtName 查询省市区用到的区名
     * @param area 区域
     * @param adcode 区县编号
     */
    public io.reactivex.Flowable<WeatherResultModel> fetchWeather(Context context, String provinceName,String cityName,String districtName,String area,String adcode) {
        // Arguments are forwarded in the same order; the saved adcode arrives here as adcode.
        return ApiClient.SingletonHolder.INSTANCE.apiService.getWeather(provinceName, cityName, districtName, area, adcode, AppUtil.getVersionCode(context, context.getPackageName()));
    }

}
