/*
 * Top level of a weather response parsed through Gson. It holds status, info and infocode, plus
 * either forecast entries or live entries. isError decides success from infocode alone.
 * getErrorMessage returns the same info text as getInfo. Callers look in forecasts or lives for
 * the data and may find either list null, depending on what the JSON carried.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import com.google.gson.Gson;

import java.util.List;

public class WeatherResultModel {
    /**
     * Kept as a string, as in the JSON, and never converted to a number here.
     */
    public String count;
    public List<WeatherForecastsModel> forecasts;
    public String info;
    public String infocode;
    public List<WeatherLivesModel> lives;
    public String status;

    public static WeatherResultModel parseJsonString(String jsonString) {
        return new Gson().fromJson(jsonString, WeatherResultModel.class);
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public String getCount() {
        return count;
    }

    public List<WeatherForecastsModel> getForecasts() {
        return forecasts;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Returns the same info field as getInfo, so the message is whatever text the response
     * carried, even on success.
     */
    public String getErrorMessage() {
        return info;
    }

    public String getInfocode() {
        return infocode;
    }

    public List<WeatherLivesModel> getLives() {
        return lives;
    }

    public String getStatus() {
        return status;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setForecasts(List<WeatherForecastsModel> forecasts) {
        this.forecasts = forecasts;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public void setLives(List<WeatherLivesModel> lives) {
        this.lives = lives;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Success only when infocode equals "10000" exactly. A null or missing infocode counts as an
     * error, and status is not consulted.
     */
    public boolean isError(){
       return !"10000".equals(getInfocode());
    }

}
