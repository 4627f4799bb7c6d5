/*
 * Holds the current observed weather for one area, read from JSON through Gson with every value as
 * a string. It turns those values into display text: humidity, temperature, wind and update time.
 * It also maps the weather description to a drawable id through an exact-text switch. Each helper
 * reads its field directly, so a null field is printed as "null" by the concatenating helpers. It
 * throws in getShowWind and getWeatherIconResId.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import app.resources.DrawableIds;

import com.google.gson.Gson;

public class WeatherLivesModel {
    public String adcode;
    public String city;
    public String humidity;
    public String province;
    public String reporttime;
    public String temperature;
    public String weather;
    public String winddirection;
    public String windpower;

    public static WeatherLivesModel parseJsonString(String jsonString) {
        return new Gson().fromJson(jsonString, WeatherLivesModel.class);
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public String getAdcode() {
        return adcode;
    }

    public String getCity() {
        return city;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getProvince() {
        return province;
    }

    public String getReporttime() {
        return reporttime;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeather() {
        return weather;
    }

    public String getWinddirection() {
        return winddirection;
    }

    public String getWindpower() {
        return windpower;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReporttime(String reporttime) {
        this.reporttime = reporttime;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWinddirection(String winddirection) {
        this.winddirection = winddirection;
    }

    public void setWindpower(String windpower) {
        this.windpower = windpower;
    }

    /**
     * For example, humidity "65" gives "湿度：65%".
     */
    public String getShowHumidity() {
        return "湿度" + "：" + humidity + "%";
    }

    /**
     * For example, temperature "28" gives "28°". No unit conversion is done.
     */
    public String getShowTemperature() {
        return temperature + "°";
    }

    /**
     * Appends "风" only when the direction text lacks it. Direction "西" with power "4" gives "西风 4
     * 级", and "东北风" gives "东北风 4 级". A null winddirection throws.
     */
    public String getShowWind() {
        String result;
        if (!winddirection.contains("风")) {
            result = winddirection + "风 ";
        } else {
            result = winddirection + " ";
        }
        result += windpower + " 级";
        return result;
    }

    /**
     * reporttime is shown as received, without reformatting.
     */
    public String getShowReportTime() {
        return "更新于 " + reporttime;
    }

    /**
     * Matches the whole weather text exactly, so extra spaces or an unlisted wording fall to the
     * unknown icon. A null weather value throws NullPointerException at the switch.
     */
    public int getWeatherIconResId() {
        String keywords = getWeather();
        switch (keywords) {
            case "晴":
                return DrawableIds.ic_weather_qing;
            case "多云":
            case "晴间多云":
            case "少云":
                return DrawableIds.ic_weather_duoyun;
            case "阴":
                return DrawableIds.ic_weather_yin;
            // Calm and light-wind descriptions share one icon.
            case "微风":
            case "和风":
            case "清风":
            case "平静":
            case "有风":
                return DrawableIds.ic_weather_wf;
            // Stronger-wind descriptions, including the combined "强风/劲风" text, share one icon.
            case "疾风":
            case "强风":
            case "大风":
            case "劲风":
            case "强风/劲风":
            case "烈风":
                return DrawableIds.ic_weather_qf;
            case "狂爆风":
            case "飓风":
            case "风暴":
            case "热带风暴":
                return DrawableIds.ic_weather_kf;
            case "阵雨":
                return DrawableIds.ic_weather_zhenyu;
            case "雷阵雨":
                return DrawableIds.ic_weather_lzy;
            case "雷阵雨并伴有冰雹":
                return DrawableIds.ic_weather_lzybbybb;
            case "雨":
            case "小雨":
                return DrawableIds.ic_weather_xy;
            case "中雨":
                return DrawableIds.ic_weather_zy;
            case "大雨":
                return DrawableIds.ic_weather_dy;
            case "毛毛雨/细雨":
            case "毛毛雨":
            case "细雨":
                return DrawableIds.ic_weather_mmy;
            // Heavy and extreme rain, including ranged texts such as "暴雨-大暴雨", map to one icon.
            // The ranges "小雨-中雨", "中雨-大雨" and "大雨-暴雨" below each have their own icon.
            case "暴雨-大暴雨":
            case "大暴雨-特大暴雨":
            case "强阵雨":
            case "强雷阵雨":
            case "极端降雨":
            case "暴雨":
            case "大暴雨":
            case "特大暴雨":
                return DrawableIds.ic_weather_by;
            case "小雨-中雨":
                return DrawableIds.ic_weather_xy_2_zy;
            case "中雨-大雨":
                return DrawableIds.ic_weather_zy_2_dy;
            case "大雨-暴雨":
                return DrawableIds.ic_weather_dy_2_by;
            case "冻雨":
                return DrawableIds.ic_weather_dongyu;
            case "雨夹雪":
                return DrawableIds.ic_weather_yjx;
            case "阵雨夹雪":
                return DrawableIds.ic_weather_zyjx;
            case "雨雪天气":
                return DrawableIds.ic_weather_yxtq;
            // Every snow grade and snow range shares one icon.
            case "雪":
            case "阵雪":
            case "小雪":
            case "中雪":
            case "大雪":
            case "暴雪":
            case "小雪-中雪":
            case "中雪-大雪":
            case "大雪-暴雪":
                return DrawableIds.ic_weather_xue;
            case "沙尘暴":
            case "浮尘":
            case "扬沙":
            case "强沙尘暴":
                return DrawableIds.ic_weather_scb;
            // Each fog grade has its own icon, unlike the snow and haze grades, which are merged.
            case "雾":
                return DrawableIds.ic_weather_wu;
            case "浓雾":
                return DrawableIds.ic_weather_nw;
            case "强浓雾":
                return DrawableIds.ic_weather_qnw;
            case "轻雾":
                return DrawableIds.ic_weather_qw;
            case "大雾":
                return DrawableIds.ic_weather_dw;
            case "特强浓雾":
                return DrawableIds.ic_weather_tqnw;
            case "霾":
            case "中度霾":
            case "重度霾":
            case "严重霾":
                return DrawableIds.ic_weather_pm25;
            case "热":
                return DrawableIds.ic_weather_re;
            case "冷":
                return DrawableIds.ic_weather_leng;
            case "龙卷风":
                return DrawableIds.ic_weather_ljf;
            // "未知" is listed explicitly but behaves the same as any unmatched text.
            case "未知":
            default:
                return DrawableIds.ic_weather_weizhi;
        }
    }

}
