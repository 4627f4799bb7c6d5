/*
 * Tests the weather tab, page 0 of IndexActivity, against the API host started by AppHost. Picking
 * a province, city and district saves four preference keys and loads the weather. A saved adcode
 * skips the picker, and failed or empty replies leave the shown views alone. The helpers reach
 * rows through RecyclerView view holders, click them and idle the looper. saved joins the four
 * keys with "|" so that one string shows the whole stored place. Tests write to the shared
 * PreferenceStore, the RxJava plugins and the base-URL system property, and put the plugins and
 * the URL back in finally blocks.
 */
package app.weather.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.storage.PreferenceStore;
import cn.torvorio.sitianjian.activity.index.IndexActivity;
import cn.torvorio.sitianjian_lib.repository.bean.WeatherResultModel;

import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.ServerSocket;
import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testhost.AppHost;

/** The weather tab (page 0 of the main screen) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {
    /**
     * The four keys the picker writes, in the order saved joins them.
     */
    private static final String[] KEYS = {"MyProvince", "MyCity", "MyDistrict", "MyAdCode"};
    /**
     * Day names for Monday to Sunday, indexed by a DayOfWeek value minus one.
     */
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @BeforeClass
    public static void host() throws Exception {
        AppHost.startApi();
    }

    @Test
    public void pickerSavesPlaceShowsWeatherThenChangeCityAndProvinceClear() throws Exception {
        WeatherFragment f = open();
        assertEquals(View.VISIBLE, f.binding.addressLayout.getVisibility());
        assertEquals(View.GONE, f.binding.weatherLayout.getVisibility());
        // The provinces arrive from the API host; the list holds three rows once its reply has
        // been bound.
        assertTrue(AppHost.idleUntil(() -> f.binding.provinceList.getChildCount() == 3));
        assertEquals("海南省", name(f.binding.provinceList, 2));
        click(f.binding.provinceList, 0);
        // The clicked row loses its ColorDrawable background while the other rows keep theirs,
        // which is how the selection is marked.
        assertFalse(row(f.binding.provinceList, 0).getBackground() instanceof ColorDrawable);
        assertTrue(row(f.binding.provinceList, 1).getBackground() instanceof ColorDrawable);
        assertEquals(2, f.binding.cityList.getChildCount());
        click(f.binding.cityList, 0);
        assertEquals("天河区", name(f.binding.districtList, 0));
        click(f.binding.districtList, 0);
        // Choosing a district saves province, city, district and adcode together.
        assertEquals("广东省|广州市|天河区|440106", saved());
        assertTrue(AppHost.idleUntil(() -> "天河区".contentEquals(f.binding.cityText.getText())));
        assertEquals(View.GONE, f.binding.addressLayout.getVisibility());
        assertEquals(View.VISIBLE, f.binding.weatherLayout.getVisibility());
        // The four weather fields are joined with "|" so one assertion checks them all at once.
        assertEquals("多云|30°|东南风 ≤3 级|湿度：72%", text(f.binding.weatherText) + "|" + text(f.binding.temperatureText) + "|" + text(f.binding.windText) + "|" + text(f.binding.humidityText));
        assertTrue(text(f.binding.reportTimeText).startsWith("更新于 "));
        assertEquals(DrawableIds.ic_weather_duoyun, shadowOf(f.binding.weatherIcon.getDrawable()).getCreatedFromResId());

        // Change city: cancel keeps the place; confirm clears it and shows the picker again.
        dialogButton(f, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("广东省|广州市|天河区|440106", saved());
        // Kept so the wait below can tell when the confirm has brought a new address reply.
        Object before = f.addressResult;
        dialogButton(f, DialogInterface.BUTTON_POSITIVE);
        // Confirm empties all four keys, which saved shows as "|||", and brings the picker back.
        assertEquals("|||", saved());
        assertEquals(View.VISIBLE, f.binding.addressLayout.getVisibility());
        assertEquals(View.GONE, f.binding.weatherLayout.getVisibility());
        // The identity comparison waits until a different address result object has been stored.
        assertTrue(AppHost.idleUntil(() -> f.addressResult != before));
        assertEquals(2, f.binding.districtList.getChildCount());
        // Another province: its cities, and no district list or choice left from the last one.
        click(f.binding.provinceList, 2);
        assertEquals("海口市", name(f.binding.cityList, 0));
        // Switching province empties the district list and clears the chosen district.
        assertEquals(0, f.binding.districtList.getChildCount());
        assertNull(f.district);
    }

    @Test
    public void savedPlaceLoadsWeatherAtOnceWithSortedForecast() throws Exception {
        // With an adcode saved before the screen opens, the fragment loads the weather directly
        // and never sets up the province adapter.
        PreferenceStore.InstanceHolder.instance.putValue("MyAdCode", "460108");
        WeatherFragment f = open();
        assertEquals(View.GONE, f.binding.addressLayout.getVisibility());
        assertEquals(View.VISIBLE, f.binding.weatherLayout.getVisibility());
        assertTrue(AppHost.idleUntil(() -> "美兰区".contentEquals(f.binding.cityText.getText())));
        TextView[] titles = {f.binding.forecast1Title, f.binding.forecast2Title, f.binding.forecast3Title, f.binding.forecast4Title};
        assertEquals("今天", text(titles[0]));
        for (int i = 1; i < 4; i++) {
            // Titles after today use weekday names: if today is a Wednesday, plusDays(1) is
            // Thursday, value 4, so WEEK[3] is expected.
            assertEquals(WEEK[LocalDate.now().plusDays(i).getDayOfWeek().getValue() - 1], text(titles[i]));
        }
        assertEquals(View.VISIBLE, f.binding.forecast4Layout.getVisibility());
        assertNull(f.binding.provinceList.getAdapter());

        // Casts are sorted by date and only the first four are shown.
        StringBuilder casts = new StringBuilder();
        // Builds five casts dated 2020-01-13, 11, 12, 15 and 14, out of order, each with its day
        // digit as the week field. After sorting by date, weeks 1 to 4 come first, and since none
        // of these dates is today all four titles show WEEK names.
        for (int d : new int[]{3, 1, 2, 5, 4}) casts.append(",{\"date\":\"2020-01-1").append(d).append("\",\"week\":\"").append(d).append("\",\"daywind\":\"\",\"nightwind\":\"\"}");
        f.onWeatherResult(true, new Gson().fromJson("{\"forecasts\":[{\"casts\":[" + casts.substring(1) + "]}]}", WeatherResultModel.class));
        assertEquals("周一周二周三周四", text(titles[0]) + text(titles[1]) + text(titles[2]) + text(titles[3]));

        // An error reply (unknown adcode) changes nothing and says nothing; the request runs at once.
        PreferenceStore.InstanceHolder.instance.putValue("MyAdCode", "999999");
        // A trampoline io scheduler makes the refresh request run on the calling thread inside
        // performClick.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            f.binding.refreshButton.performClick();
        } finally {
            RxJavaPlugins.reset();
        }
        AppHost.idleUntil(() -> true);
        assertEquals("美兰区", text(f.binding.cityText));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void standInDownShowsMessageAndKeepsViews() throws Exception {
        PreferenceStore.InstanceHolder.instance.putValue("MyAdCode", "330106");
        WeatherFragment f = open();
        assertTrue(AppHost.idleUntil(() -> "西湖区".contentEquals(f.binding.cityText.getText())));
        String shown = text(f.binding.weatherText) + text(f.binding.temperatureText) + text(f.binding.forecast1Title);
        String url = System.getProperty("api.base.url");
        // Port 0 makes the system pick a free port, and the socket is closed before use, so the
        // base URL points at a port with no listener here.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + free.getLocalPort() + "/");
        }
        try {
            // The API service is rebuilt so the new base URL takes effect; the finally block
            // rebuilds it again after the property is restored.
            app.net.client.ApiClient.SingletonHolder.INSTANCE.createApiService();
            f.binding.refreshButton.performClick();
            // The refresh button carries an animation while the request is running.
            assertNotNull(f.binding.refreshButton.getAnimation());
            assertTrue(AppHost.idleUntil(() -> ShadowToast.getLatestToast() != null));
            assertEquals("数据加载失败，请检查您的网络！", ShadowToast.getTextOfLatestToast());
            assertEquals("西湖区", text(f.binding.cityText));
            assertEquals(shown, text(f.binding.weatherText) + text(f.binding.temperatureText) + text(f.binding.forecast1Title));
            assertEquals(View.VISIBLE, f.binding.weatherLayout.getVisibility());
            // Replies that arrive empty ask to retry and keep the views too
            ShadowToast.reset();
            // A null reply to either consumer raises one toast each, and the shown place stays.
            new AddressResultConsumer(f.presenter).accept(null);
            new WeatherResultConsumer(f.presenter).accept(null);
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals("数据加载失败，请稍候再试！", ShadowToast.getTextOfLatestToast());
            assertEquals("西湖区", text(f.binding.cityText));
        } finally {
            System.setProperty("api.base.url", url);
            app.net.client.ApiClient.SingletonHolder.INSTANCE.createApiService();
        }
    }

    private static WeatherFragment open() {
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The fragment is looked up by the tag the pager adapter recorded for position 0.
        return (WeatherFragment) a.pagerAdapter.fragmentManager.findFragmentByTag(a.pagerAdapter.fragmentTags.get(0));
    }

    private static View row(RecyclerView list, int position) {
        // The position must already be laid out, or findViewHolderForAdapterPosition gives null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView list, int position) {
        return text((TextView) row(list, position));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void click(RecyclerView list, int position) throws Exception {
        row(list, position).performClick();
        AppHost.idleUntil(() -> true);
    }

    private static String saved() {
        String[] values = new String[KEYS.length];
        // A missing key reads as "", so an empty store gives "|||".
        for (int i = 0; i < KEYS.length; i++) values[i] = (String) PreferenceStore.InstanceHolder.instance.getValue(KEYS[i], "");
        return String.join("|", values);
    }

    private static void dialogButton(WeatherFragment f, int which) throws Exception {
        // The change-city button opens a confirm dialog, and the requested button of the newest
        // dialog is clicked once the looper has run.
        f.binding.changeCityButton.performClick();
        AppHost.idleUntil(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        AppHost.idleUntil(() -> true);
    }
}
