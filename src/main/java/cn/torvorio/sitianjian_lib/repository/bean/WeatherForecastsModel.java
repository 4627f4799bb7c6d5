/*
 * Groups the daily forecasts for one area, named by adcode, city and province, with the time of
 * the report. It is read and written as JSON through Gson. Each entry in casts supplies its own
 * display text.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import com.google.gson.Gson;

import java.util.List;

public class WeatherForecastsModel {
    public String adcode;
    /**
     * Kept in JSON order. It stays null when the key is absent.
     */
    public List<WeatherCastsModel> casts;
    public String city;
    public String province;
    public String reporttime;

    /**
     * Gson fills the public fields by matching key names. A null or empty input returns null.
     */
    public static WeatherForecastsModel parseJsonString(String jsonString) {
        return new Gson().fromJson(jsonString, WeatherForecastsModel.class);
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public String getAdcode() {
        return adcode;
    }

    public List<WeatherCastsModel> getCasts() {
        return casts;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getReporttime() {
        return reporttime;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setCasts(List<WeatherCastsModel> casts) {
        this.casts = casts;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReporttime(String reporttime) {
        this.reporttime = reporttime;
    }

}
