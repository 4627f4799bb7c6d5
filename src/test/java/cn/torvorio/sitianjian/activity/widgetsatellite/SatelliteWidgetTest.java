/*
 * Drives the satellite home-screen widget the way a launcher would, against the API stub server
 * that AppHost starts once for the class. Widgets are created through the shadow AppWidgetManager,
 * their provider receives update, click and delete broadcasts, and the tests read the drawn
 * RemoteViews back from the host. An image is identified by sampling the colour of its top-left
 * pixel and matching it against the INFRARED and VAPOUR tables. Per-widget state (chosen type,
 * play index, playing flag) sits in static getters and setters on the configure activity, so the
 * tests check stored state and rendered views together.
 */
package cn.torvorio.sitianjian.activity.widgetsatellite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubServer;

import app.net.client.ApiClient;
import app.storage.PreferenceStore;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.welcome.ActivityWelcome;

import com.bumptech.glide.Glide;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import testhost.AppHost;

/** The satellite widget as a widget host runs it: configure screen, widget, its buttons' broadcasts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SatelliteWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow manager creates widgets bound to a provider and layout and hands back each
     * widget's inflated view, so assertions see what a launcher would display.
     */
    private final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));

    @BeforeClass
    public static void api() throws Exception {
        // Runs once before any test here; the tests that follow rely on AppHost.api for the base
        // URL they switch back to.
        AppHost.startApi();
    }

    @After
    public void glide() {
        // Resets Glide's singleton after each test, so a later test does not inherit image loads
        // still pending from an earlier one.
        Glide.tearDown();
    }

    private ActivityController<AppWidgetSatelliteConfigureActivity> configure(int widgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // Only create() is run, so a test can check the activity's state between creation and
        // start.
        return Robolectric.buildActivity(AppWidgetSatelliteConfigureActivity.class, intent).create();
    }

    private static int rows(AppWidgetSatelliteConfigureActivity a) {
        RecyclerView rv = a.findViewById(R.id.config_satellite_rv);
        // Gives 0 while no adapter has been set, so it can be polled before the list exists.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private String text(int widgetId, int viewId) {
        // Looks the view up again from the host on every call, so it reads whatever the provider
        // last drew.
        return ((TextView) host.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    // the stand-in's images (stubs/apistub/satellite.json), one colour each, oldest first
    private static final int[] INFRARED = {0x5f1e1e, 0x7f2e2e, 0x9f3e3e}, VAPOUR = {0x1e5f2e, 0x2e6f3e, 0x3e7f4e, 0x4e8f5e, 0x5e9f6e};

    /** Which of the images the widget shows, by its colour; -1 for none of them. */
    private int shown(int id, int[] images) {
        // The cast fails if the view is not an ImageView; getDrawable is null while no image has
        // been set.
        Drawable d = ((ImageView) host.getViewFor(id).findViewById(R.id.satellite_piv)).getDrawable();
        // Masking drops the alpha byte, so an opaque pixel 0xFF9F3E3E becomes 0x9F3E3E and matches
        // INFRARED index 2; with no drawable, -1 matches none of the non-negative table entries.
        int rgb = d == null ? -1 : ((BitmapDrawable) d).getBitmap().getPixel(0, 0) & 0xFFFFFF;
        // The colours in each table are distinct, so the first match is the only one.
        for (int i = 0; i < images.length; i++) if (images[i] == rgb) return i;
        return -1;
    }

    @Test
    public void configurePicksTypeAndDrawsWidget() throws Exception {
        // One cached type lets the activity show a single row straight away at create, before the
        // fetched list of three replaces it.
        PreferenceStore.InstanceHolder.instance.putValue("CachedSatelliteTypes",
                "{\"result\":0,\"data\":[{\"typeId\":1,\"typeTitle\":\"可见光\"}]}");
        int id = host.createWidget(AppWidgetSatelliteProvider.class, R.layout.app_widget_layout_satellite);
        ActivityController<AppWidgetSatelliteConfigureActivity> c = configure(id);
        AppWidgetSatelliteConfigureActivity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.config_satellite_loading_container).getVisibility());
        assertEquals(1, rows(a));
        // Starting the activity and then idling until there are three rows shows that the fetched
        // list has replaced the cached one and that loading has ended.
        c.start().resume().visible();
        assertTrue(AppHost.idleUntil(() -> rows(a) == 3));
        assertEquals(View.GONE, a.findViewById(R.id.config_satellite_loading_container).getVisibility());

        RecyclerView rv = a.findViewById(R.id.config_satellite_rv);
        // The RecyclerView has no view holders until it is laid out, and
        // findViewHolderForAdapterPosition would return null.
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result intent has to carry the widget id back, or the host would treat the
        // configuration as incomplete.
        assertEquals(id, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals(2, AppWidgetSatelliteConfigureActivity.getSatelliteIndex(app, id));

        // With three infrared images ordered oldest first, index 2 is the newest, so the widget
        // opens on the latest image.
        assertTrue(AppHost.idleUntil(() -> shown(id, INFRARED) == 2));
        assertEquals("红外", text(id, R.id.satellite_info_type_tv));
        assertFalse(text(id, R.id.satellite_info_time_tv).isEmpty());
    }

    @Test
    public void emptyListRetriesAndCancelOrNoIdClose() throws Exception {
        // a stand-in without satellite types, then the usual one
        Path dir = Files.createTempDirectory("apistub");
        // The other stub files are copied unchanged, so the satellite types are the only thing
        // that differs from the usual server.
        for (String f : new String[] {"address.json", "weather.json", "config.json", "typhoon.json"}) {
            Files.copy(Paths.get("stubs", "apistub", f), dir.resolve(f));
        }
        // An empty types array is what makes the activity show its empty text instead of a list.
        Files.write(dir.resolve("satellite.json"), "{\"copyright\": \"\", \"types\": []}".getBytes(StandardCharsets.UTF_8));
        ApiStubServer empty = new ApiStubServer(dir, 0);
        try {
            System.setProperty("api.base.url", empty.baseUrl());
            // The property is set before the service is rebuilt, so the rebuilt service talks to
            // the server with no types.
            ApiClient.SingletonHolder.INSTANCE.createApiService();
            // Widget id 7 was never created in the host; the configure screen still loads because
            // it only reads the id from the intent.
            AppWidgetSatelliteConfigureActivity a = configure(7).get();
            View emptyText = a.findViewById(R.id.config_satellite_empty_tv);
            assertTrue(AppHost.idleUntil(() -> emptyText.getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, a.findViewById(R.id.config_satellite_rv).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.config_satellite_loading_container).getVisibility());

            System.setProperty("api.base.url", AppHost.api.baseUrl());
            ApiClient.SingletonHolder.INSTANCE.createApiService();
            // Clicking the empty text retries the load: the loading container shows at once, then
            // the usual server's three types fill the list.
            emptyText.performClick();
            assertEquals(View.VISIBLE, a.findViewById(R.id.config_satellite_loading_container).getVisibility());
            assertTrue(AppHost.idleUntil(() -> rows(a) == 3));
            assertEquals(View.GONE, emptyText.getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.config_satellite_rv).getVisibility());

            a.findViewById(R.id.config_satellite_cancel_button).performClick();
            assertTrue(a.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        } finally {
            System.setProperty("api.base.url", AppHost.api.baseUrl());
            empty.stop();
        }
        // Without EXTRA_APPWIDGET_ID the activity finishes during create and reports
        // RESULT_CANCELED.
        AppWidgetSatelliteConfigureActivity noId = Robolectric.buildActivity(AppWidgetSatelliteConfigureActivity.class).create().get();
        assertTrue(noId.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noId).getResultCode());
    }

    /**
     * The widget service's broadcast to the widget's own provider (Robolectric would also hand an
     * explicit broadcast to every receiver whose filter matches, the typhoon widget's too).
     */
    private void system(int id, Intent intent) {
        // The provider instance bound to this id receives the intent directly, on the calling
        // thread.
        host.getAppWidgetProviderFor(id).onReceive(app, intent);
    }

    /** A widget of the given type, drawn by the update broadcast (onUpdate reloads it): its last image. */
    private int widget(int type, int[] images) throws Exception {
        int id = host.createWidget(AppWidgetSatelliteProvider.class, R.layout.app_widget_layout_satellite);
        // The type is stored before the update broadcast, because onUpdate reads it to decide
        // which images to load.
        AppWidgetSatelliteConfigureActivity.setSatelliteIndex(app, id, type);
        system(id, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        // Waits for the newest image; for VAPOUR's five images that is index 4.
        assertTrue(AppHost.idleUntil(() -> shown(id, images) == images.length - 1));
        return id;
    }

    /** Clicks a widget view (its PendingIntent's broadcast reaches the provider) and waits for the image. */
    private void click(int id, int viewId, int image) throws Exception {
        host.getViewFor(id).findViewById(viewId).performClick();
        // Both the drawn image and the stored play index must reach the expected value, so a
        // button that moved only one of them is caught.
        assertTrue(AppHost.idleUntil(() -> shown(id, VAPOUR) == image && AppWidgetSatelliteConfigureActivity.getPlayIndex(app, id) == image));
    }

    private int icon(int id) {
        // getCreatedFromResId gives the resource the icon was loaded from, which tells the play
        // icon from the pause icon.
        return shadowOf(((ImageView) host.getViewFor(id).findViewById(R.id.main_buttons_middle)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void buttonsStepReloadAndPlay() throws Exception {
        // Type 3 draws the VAPOUR images and starts on index 4, the newest.
        int id = widget(3, VAPOUR);
        String last = text(id, R.id.satellite_info_time_tv);
        // Right from the newest image wraps to index 0, the oldest, and the time label changes
        // with it.
        click(id, R.id.main_buttons_right, 0);
        assertNotEquals(last, text(id, R.id.satellite_info_time_tv));
        // Left from index 0 wraps round to 4, and a second left goes to 3.
        click(id, R.id.main_buttons_left, 4);
        click(id, R.id.main_buttons_left, 3);
        // Refresh reloads the images and goes back to the newest, index 4, with the time label as
        // it was at the start.
        click(id, R.id.main_buttons_refresh, 4);
        assertEquals(last, text(id, R.id.satellite_info_time_tv));

        // play from the last image starts again at the first; pause stops it where it is
        click(id, R.id.main_buttons_middle, 0);
        assertTrue(AppHost.idleUntil(() -> icon(id) == R.mipmap.navigate_pause));
        host.getViewFor(id).findViewById(R.id.main_buttons_middle).performClick();
        assertTrue(AppHost.idleUntil(() -> icon(id) == R.mipmap.navigate_start));
        int stopped = AppWidgetSatelliteConfigureActivity.getPlayIndex(app, id);
        // Waits long enough for a further playback step, then drains the main looper; an unchanged
        // index proves that pausing took effect.
        Thread.sleep(900);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stopped, AppWidgetSatelliteConfigureActivity.getPlayIndex(app, id));
        // played on, it steps through each image up to the last and stops there
        List<Integer> seen = new ArrayList<>(Collections.singletonList(stopped));
        host.getViewFor(id).findViewById(R.id.main_buttons_middle).performClick();
        // Records each distinct image shown until playback stops by itself and the icon has gone
        // back to the play icon.
        assertTrue(AppHost.idleUntil(() -> {
            int now = shown(id, VAPOUR);
            if (now != seen.get(seen.size() - 1)) seen.add(now);
            return !AppWidgetSatelliteConfigureActivity.isPlaying(app, id) && icon(id) == R.mipmap.navigate_start;
        }));
        // Starting from a stopped index of 1, the list must be exactly [1, 2, 3, 4]: no image is
        // skipped or repeated, and playback stops at the newest.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4).subList(stopped, 5), seen);
    }

    @Test
    public void openAndDelete() throws Exception {
        int id = widget(2, INFRARED);
        host.getViewFor(id).findViewById(R.id.satellite_piv).performClick();
        // The click's PendingIntent is sent on the main looper, so it must be drained before the
        // started activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityWelcome.class.getName(), open.getComponent().getClassName());
        // The opened app gets a start tab of 1 and the widget's type id, 2 for infrared.
        assertEquals(1, open.getIntExtra("startTab", -1));
        assertEquals(2, open.getIntExtra("typeId", -1));

        host.getViewFor(id).findViewById(R.id.main_buttons_right).performClick();
        assertTrue(AppHost.idleUntil(() -> shown(id, INFRARED) == 0));
        SharedPreferences prefs = app.getSharedPreferences(AppWidgetSatelliteProvider.class.getName(), 0);
        // After a step the provider's preference file holds three entries, all for this widget,
        // since it is the only widget in this test.
        assertEquals(3, prefs.getAll().size());
        system(id, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // The delete broadcast removes every entry for the deleted widget.
        assertTrue(prefs.getAll().isEmpty());
    }
}
