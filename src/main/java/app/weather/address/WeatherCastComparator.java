/*
 * Orders forecast casts by getDateLong ascending, so the earliest date goes to the first forecast
 * slot; for example, comparing 200 with 100 returns 1, which places the 100 cast first.
 */
package app.weather.address;

import cn.torvorio.sitianjian_lib.repository.bean.WeatherCastsModel;

import java.util.Comparator;

/**
 * 天气预报按日期排序
 */
public class WeatherCastComparator implements Comparator<WeatherCastsModel> {

    public WeatherCastComparator(WeatherFragment fragment) {
    }

    /**
     * 按日期升序比较
     * @param jsonData1 第一个预报
     * @param jsonData2 第二个预报
     * @return 比较结果
     */
    @Override
    public int compare(WeatherCastsModel jsonData1, WeatherCastsModel jsonData2) {
        return Long.compare(jsonData1.getDateLong(), jsonData2.getDateLong());
    }
}
