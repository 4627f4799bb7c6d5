/*
 * Holds one day of a weather forecast read from JSON through Gson, all as strings, and builds
 * display text from them. The title is "今天" when the date matches the current day. Otherwise it is
 * a weekday name from the week code, or the raw date. Day and night each have a
 * weather-plus-temperature line and a wind line that appends "风" only when it is missing. The
 * helpers read date, week, and the wind and temperature fields directly. If one of those is null,
 * calling them throws instead of returning a placeholder.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import util.AppUtil;

import com.google.gson.Gson;

public class WeatherCastsModel {
    public String date;
    public String daypower;
    public String daytemp;
    public String dayweather;
    public String daywind;
    public String nightpower;
    public String nighttemp;
    public String nightweather;
    public String nightwind;
    public String week;

    public static WeatherCastsModel parseJsonString(String jsonString) {
        return new Gson().fromJson(jsonString, WeatherCastsModel.class);
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public String getDate() {
        return date;
    }

    public String getDaypower() {
        return daypower;
    }

    public String getDaytemp() {
        return daytemp;
    }

    public String getDayweather() {
        return dayweather;
    }

    public String getDaywind() {
        return daywind;
    }

    public String getNightpower() {
        return nightpower;
    }

    public String getNighttemp() {
        return nighttemp;
    }

    public String getNightweather() {
        return nightweather;
    }

    public String getNightwind() {
        return nightwind;
    }

    public String getWeek() {
        return week;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDaypower(String daypower) {
        this.daypower = daypower;
    }

    public void setDaytemp(String daytemp) {
        this.daytemp = daytemp;
    }

    public void setDayweather(String dayweather) {
        this.dayweather = dayweather;
    }

    public void setDaywind(String daywind) {
        this.daywind = daywind;
    }

    public void setNightpower(String nightpower) {
        this.nightpower = nightpower;
    }

    public void setNighttemp(String nighttemp) {
        this.nighttemp = nighttemp;
    }

    public void setNightweather(String nightweather) {
        this.nightweather = nightweather;
    }

    public void setNightwind(String nightwind) {
        this.nightwind = nightwind;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Both sides are formatted with the same yyyy-MM-dd pattern, so a date that carries a time of
     * day can still match today. The switch on week throws NullPointerException if week is null.
     */
    public String getShowTitle() {
        if(AppUtil.formatDate(getDateLong(),"yyyy-MM-dd").equals(AppUtil.formatDate(System.currentTimeMillis(),"yyyy-MM-dd"))){
            return "今天";
        }
        switch (week) {
            case "1":
                return "周一";
            case "2":
                return "周二";
            case "3":
                return "周三";
            case "4":
                return "周四";
            case "5":
                return "周五";
            case "6":
                return "周六";
            case "7":
                return "周日";
            // A week code outside "1" to "7" shows the raw date string instead of a weekday.
            default:
                return date;
        }
    }

    /**
     * A space in the date is taken to mean a time part follows, so the longer pattern is used.
     * Otherwise the date-only pattern is used. A null date throws here.
     */
    public long getDateLong() {
        if (date.contains(" ")) {
            return AppUtil.parseDate(date, "yyyy-MM-dd HH:mm");
        } else {
            return AppUtil.parseDate(date, "yyyy-MM-dd");
        }
    }

    /**
     * For example, dayweather "晴" and daytemp "30" give "晴 30°".
     */
    public String getShowDayWeather() {
        return dayweather + " " + daytemp + "°";
    }

    public String getShowNightWeather() {
        return nightweather + " " + nighttemp + "°";
    }

    /**
     * Adds "风" only when the direction lacks it. Daywind "东" with daypower "3" gives "东风 3 级",
     * while "东南风" stays as it is and gives "东南风 3 级".
     */
    public String getShowDayWind() {
        String result;
        if (!daywind.contains("风")) {
            result = daywind + "风 ";
        } else {
            result = daywind + " ";
        }
        result += daypower + " 级";
        return result;
    }

    /**
     * Same rule as the day wind, applied to the night fields.
     */
    public String getShowNightWind() {
        String result;
        if (!nightwind.contains("风")) {
            result = nightwind + "风 ";
        } else {
            result = nightwind + " ";
        }
        result += nightpower + " 级";
        return result;
    }
}
