/*
 * Robolectric tests that check how the weather, forecast, typhoon-point and result beans turn
 * parsed JSON or set fields into display strings, icon ids, paint colours and error flags. Each
 * test builds its own bean; only the application context is shared, and it resolves the drawables
 * and colours compared.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Paint;

import org.robolectric.RuntimeEnvironment;

import app.resources.DrawableIds;

import cn.torvorio.sitianjian.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BeanRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void liveWeatherIconsAndTexts() {
        WeatherLivesModel live = WeatherLivesModel.parseJsonString(
                "{\"weather\":\"晴\",\"winddirection\":\"西南\",\"windpower\":\"≤3\",\"humidity\":\"65\",\"temperature\":\"23\",\"reporttime\":\"2026-12-16 10:00:00\"}");
        assertEquals(DrawableIds.ic_weather_qing, live.getWeatherIconResId());
        // Loading the drawable checks that the id from DrawableIds names a real resource, not just
        // that two ints match.
        assertNotNull(context.getDrawable(DrawableIds.ic_weather_qing));
        live.setWeather("小雨-中雨");
        // A compound weather text gets its own icon rather than the icon of its first part.
        assertEquals(DrawableIds.ic_weather_xy_2_zy, live.getWeatherIconResId());
        live.setWeather("冰晶");
        // Weather text with no icon of its own falls back to ic_weather_weizhi.
        assertEquals(DrawableIds.ic_weather_weizhi, live.getWeatherIconResId());
        // Direction "西南" gets "风" appended, then power "≤3" and "级"; "无持续风向" at 41 gets no "风".
        assertEquals("西南风 ≤3 级", live.getShowWind());
        live.setWinddirection("无持续风向");
        assertEquals("无持续风向 ≤3 级", live.getShowWind());
        assertEquals("湿度：65%", live.getShowHumidity());
        assertEquals("23°", live.getShowTemperature());
        assertEquals("更新于 2026-12-16 10:00:00", live.getShowReportTime());
    }

    @Test
    public void forecastTitlesAndDates() throws Exception {
        WeatherCastsModel cast = new WeatherCastsModel();
        // Today's date in the same pattern and locale makes the title "今天" whatever the week value
        // is.
        cast.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        cast.setWeek("3");
        assertEquals("今天", cast.getShowTitle());
        cast.setDate("2020-01-01");
        // A day other than today with week "3" is titled "周三".
        assertEquals("周三", cast.getShowTitle());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse("2020-01-01").getTime(), cast.getDateLong());
        cast.setWeek("9");
        // A week value outside the weekdays makes the title fall back to the raw date string.
        assertEquals("2020-01-01", cast.getShowTitle());
        cast.setDate("2020-01-01 08:30");
        // getDateLong also accepts a date with hours and minutes, parsed with the longer pattern.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("2020-01-01 08:30").getTime(), cast.getDateLong());
        cast.setDaywind("东北");
        cast.setDaypower("4");
        assertEquals("东北风 4 级", cast.getShowDayWind());
        cast.setDayweather("晴");
        cast.setDaytemp("5");
        assertEquals("晴 5°", cast.getShowDayWeather());
    }

    @Test
    public void typhoonPointRules() {
        TyphoonDetailDataModel point = TyphoonDetailDataModel.parseJsonString(
                "{\"y\":2026,\"m\":9,\"d\":3,\"h\":7,\"fl\":12,\"fs\":35,\"qy\":960,\"sd\":20,\"jd\":120,\"wd\":20}");
        // The hour is zero-padded (7 gives "07时"); month and day are not (9, 3).
        assertEquals("2026年9月3日07时", point.getShowTime());
        assertEquals("风力:12级,风速:35米/秒,气压:960百帕,移动速度:20公里/小时", point.getShowDetail());
        assertEquals(10.4f, point.getFLPointRadius(), 1e-4);
        // The fixed values differ from the raw jd 120 and wd 20, so they are derived, not copied.
        assertEquals(25f, point.getFixedJd(), 1e-4);
        assertEquals(33f, point.getFixedWd(), 1e-4);
        assertEquals(context.getColor(R.color.fl_12), point.getFLPaint(context, new Paint()).getColor());
        point.setFl(30);
        // A level of 30 still gets the fl_21 colour.
        assertEquals(context.getColor(R.color.fl_21), point.getFLPaint(context, new Paint()).getColor());
        // A non-zero t marks the point as a prediction: the time gains " 预测" and the paint takes
        // fl_prediction whatever fl is.
        point.setT(12);
        assertEquals("2026年9月3日07时 预测", point.getShowTime());
        assertEquals(context.getColor(R.color.fl_prediction), point.getFLPaint(context, new Paint()).getColor());
        assertNotEquals(context.getColor(R.color.fl_12), context.getColor(R.color.fl_prediction));
    }

    @Test
    public void errorsByResultKind() {
        // Address results use a string infocode: "10000" is success; any other code is an error
        // whose message is the info text.
        assertFalse(AddressResultModel.parseJsonString("{\"infocode\":\"10000\"}").isError());
        AddressResultModel address = AddressResultModel.parseJsonString("{\"infocode\":\"20000\",\"info\":\"bad\"}");
        assertTrue(address.isError());
        assertEquals("bad", address.getErrorMessage());
        // A weather result with no infocode at all counts as an error.
        assertTrue(WeatherResultModel.parseJsonString("{}").isError());
        assertFalse(WeatherResultModel.parseJsonString("{\"infocode\":\"10000\"}").isError());
        // Config and satellite results use an integer result instead: 0 is success, and a non-zero
        // value is an error carrying msg.
        assertFalse(ConfigModel.parseJsonString("{\"result\":0}").isError());
        SatelliteRequestResultModel satellite = SatelliteRequestResultModel.parseJsonString("{\"result\":1,\"msg\":\"no type\"}");
        assertTrue(satellite.isError());
        assertEquals("no type", satellite.getErrorMessage());
    }
}
