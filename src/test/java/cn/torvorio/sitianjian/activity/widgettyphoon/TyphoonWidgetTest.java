/*
 * Tests the typhoon home-screen widget against the API stub server, whose newest typhoon has seven
 * track points (indices 0 to 6). Before each test a widget is placed, and its provider's onUpdate
 * loads that typhoon and shows the last point. The tests then press the widget's buttons, run the
 * configure activity, and feed replies straight into the success handler, checking both the stored
 * play index and the drawn views. Track images are checked by sampling the pixel just below a
 * point and comparing it with the provider's static base map.
 */
package cn.torvorio.sitianjian.activity.widgettyphoon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.core.client.screens.typhoon.AllWidgetsSuccess;
import app.net.client.ApiClient;
import app.storage.PreferenceStore;
import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.welcome.ActivityWelcome;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataModel;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import testhost.AppHost;

/** The typhoon widget run as a widget host runs it, against the API stand-in (newest typhoon: 7 points). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TyphoonWidgetTest {
    /**
     * The time labels of the newest typhoon's last point (index 6, a forecast) and first point
     * (index 0).
     */
    static final String LAST = "2024年9月17日08时 预测", FIRST = "2024年9月14日08时";
    Application app;
    AppWidgetManager awm;
    int id;

    @BeforeClass
    public static void api() throws Exception {
        AppHost.startApi();
    }

    @Before
    public void placeWidget() throws Exception {
        app = RuntimeEnvironment.getApplication();
        awm = AppWidgetManager.getInstance(app);
        id = shadowOf(awm).createWidget(AppWidgetTyphoonProvider.class, R.layout.app_widget_layout_typhoon);
        // Every test therefore starts with the widget on its last point, index 6.
        assertTrue("onUpdate loads the widget", AppHost.idleUntil(() -> LAST.equals(text(R.id.typhoon_info_time_tv))));
    }

    View view(int res) {
        // Looked up from the host each time rather than kept, so it always reflects the provider's
        // most recent drawing.
        return shadowOf(awm).getViewFor(id).findViewById(res);
    }

    String text(int res) {
        // String.valueOf keeps a null text from throwing; it comes back as the string "null".
        return String.valueOf(((TextView) view(res)).getText());
    }

    int index() {
        return AppWidgetTyphoonConfigureActivity.getPlayIndex(app, id);
    }

    void click(int res) {
        view(res).performClick();
        // Draining the looper runs the click's broadcast; network-backed changes are waited for
        // with idleUntil instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    ActivityController<AppWidgetTyphoonConfigureActivity> configure(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its load starts
        // at once.
        return Robolectric.buildActivity(AppWidgetTyphoonConfigureActivity.class, intent).setup();
    }

    @Test
    public void configureCachesTheLatestTyphoonAndGoOnDrawsTheNewestPoint() throws Exception {
        // Fetches the older typhoon synchronously and caches it as the latest, so the configure
        // screen has to replace it with the newest one, 2403.
        String older = ApiClient.SingletonHolder.INSTANCE.apiService.getTyphoonDataByIdCode(1, 2402).blockingFirst().toJsonString();
        PreferenceStore.InstanceHolder.instance.setLatestTyphoonDetails(older);
        Intent withId = new Intent(app, AppWidgetTyphoonConfigureActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        AppWidgetTyphoonConfigureActivity activity = configure(withId).get();
        assertTrue(AppHost.idleUntil(() -> PreferenceStore.InstanceHolder.instance.getLatestTyphoonDetails().contains("\"idCode\":2403")));
        // Setting index 0 before Go On shows that it moves the widget to the newest point rather
        // than keeping the stored one.
        AppWidgetTyphoonConfigureActivity.savePlayIndex(app, id, 0);
        activity.getBinding().goonButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(id, shadow.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(AppHost.idleUntil(() -> index() == 6 && LAST.equals(text(R.id.typhoon_info_time_tv))));
        assertTrue(text(R.id.typhoon_info_detail_tv).startsWith("风力:10级,风速:25米/秒"));

        activity = configure(withId).get();
        activity.getBinding().cancelButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // With no widget id in the intent the activity finishes at once.
        assertTrue(configure(new Intent(app, AppWidgetTyphoonConfigureActivity.class)).get().isFinishing());
    }

    @Test
    public void buttonsStepWrapReloadAndPlay() throws Exception {
        // Right from index 6 wraps to 0, the first point.
        click(R.id.main_buttons_right);
        assertEquals(0, index());
        assertEquals(FIRST, text(R.id.typhoon_info_time_tv));
        // Three left steps from 0 go to 6, then 5, then 4.
        click(R.id.main_buttons_left);
        click(R.id.main_buttons_left);
        click(R.id.main_buttons_left);
        assertEquals(4, index());
        click(R.id.main_buttons_refresh);
        assertTrue("reload jumps to the newest point", AppHost.idleUntil(() -> index() == 6));
        // A reply with no points keeps the cached typhoon and the shown point
        TyphoonDetailDataRequestResultModel none = TyphoonDetailDataRequestResultModel.parseJsonString(PreferenceStore.InstanceHolder.instance.getLatestTyphoonDetails());
        // With the points cleared, the reply has no data; the handler must keep both the cached
        // seven-point typhoon and index 6.
        none.getData().clear();
        new AllWidgetsSuccess(app, id, false).accept(none);
        assertEquals(6, index());
        assertEquals(7, TyphoonDetailDataRequestResultModel.parseJsonString(PreferenceStore.InstanceHolder.instance.getLatestTyphoonDetails()).getData().size());
        // Two left steps go from 6 to 4, so playback has two points left to cover.
        click(R.id.main_buttons_left);
        click(R.id.main_buttons_left);

        click(R.id.main_buttons_middle);
        assertTrue(AppWidgetTyphoonConfigureActivity.isPlaying(app, id));
        // Playback moves one point on from 4 to 5, which is shown with its own forecast time
        // label.
        assertTrue(AppHost.idleUntil(() -> index() == 5 && text(R.id.typhoon_info_time_tv).equals("2024年9月16日20时 预测")));
        assertEquals(R.mipmap.navigate_pause, shadowOf(((ImageView) view(R.id.main_buttons_middle)).getDrawable()).getCreatedFromResId());
        assertTrue("plays to the last point and stops", AppHost.idleUntil(() -> index() == 6 && !AppWidgetTyphoonConfigureActivity.isPlaying(app, id)));
        // Only waits for the label to catch up with the index; its result is not asserted.
        AppHost.idleUntil(() -> LAST.equals(text(R.id.typhoon_info_time_tv)));

        // Pressing play on the last point starts again at 0; pressing it again pauses, and the
        // index then stays put.
        click(R.id.main_buttons_middle);
        assertTrue("from the last point it starts over", AppHost.idleUntil(() -> index() == 0));
        click(R.id.main_buttons_middle);
        assertFalse(AppWidgetTyphoonConfigureActivity.isPlaying(app, id));
        assertEquals(R.mipmap.navigate_start, shadowOf(((ImageView) view(R.id.main_buttons_middle)).getDrawable()).getCreatedFromResId());
        int stopped = index();
        Thread.sleep(900);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stopped, index());
    }

    Bitmap image(Bitmap not) throws Exception {
        return image(id, not);
    }

    Bitmap image(int widget, Bitmap not) throws Exception {
        ImageView piv = shadowOf(awm).getViewFor(widget).findViewById(R.id.typhoon_piv);
        // Waits until a bitmap is shown that is a different object from not; null accepts the
        // first bitmap. The wait's result is not checked, so on timeout whatever is shown is
        // returned and the caller's assertions decide.
        AppHost.idleUntil(() -> piv.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) piv.getDrawable()).getBitmap() != not);
        return ((BitmapDrawable) piv.getDrawable()).getBitmap();
    }

    /** The pixel just below a point of the newest typhoon, on the track image. */
    int below(Bitmap image, int point) {
        // Reads the point from the provider's static model, which is shared by all widgets.
        TyphoonDetailDataModel p = AppWidgetTyphoonProvider.currentModel.getData().get(point);
        // Scales the point's fixed coordinates to pixels, then goes two rows down; for example a
        // fixed x of 52.5 on a 1050-pixel-wide image gives column 525.
        return image.getPixel((int) (p.getFixedJd() * image.getWidth() / 105f), (int) (p.getFixedWd() * image.getHeight() / 60f) + 2);
    }

    @Test
    public void imageOpenAndDelete() throws Exception {
        // The static base map is the image with no track drawn on it.
        Bitmap last = image(null), map = AppWidgetTyphoonProvider.typhoonBitmap;
        int w = app.getResources().getDisplayMetrics().widthPixels;
        assertEquals(w, last.getWidth());
        // The track image is as wide as the screen and 4/7 as tall: a 700-pixel width gives a
        // height of 400.
        assertEquals(w * 4 / 7, last.getHeight());
        assertNotEquals(below(map, 6), below(last, 6));
        click(R.id.main_buttons_right);
        Bitmap first = image(last);
        // Once stepped to point 0, the image matches the base map below point 6, so no track is
        // drawn past the shown point.
        assertEquals("the track ends at the shown point", below(map, 6), below(first, 6));
        assertNotEquals(below(map, 0), below(first, 0));

        // A second widget stepped back in the same turn as the first steps on: each gets its own track
        int other = shadowOf(awm).createWidget(AppWidgetTyphoonProvider.class, R.layout.app_widget_layout_typhoon);
        assertTrue(AppHost.idleUntil(() -> AppWidgetTyphoonConfigureActivity.getPlayIndex(app, other) == 6));
        Bitmap otherLast = image(other, null);
        // One widget steps right (0 to 1) and the other steps left (6 to 5) before the looper
        // runs, so both are rendered in the same turn.
        view(R.id.main_buttons_right).performClick();
        shadowOf(awm).getViewFor(other).findViewById(R.id.main_buttons_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap second = image(first), otherFifth = image(other, otherLast);
        // Each widget must get its own new bitmap, with the track drawn up to its own point.
        assertNotSame(first, second);
        assertNotEquals(below(map, 1), below(second, 1));
        assertNotSame(otherLast, otherFifth);
        assertNotEquals(below(map, 5), below(otherFifth, 5));

        click(R.id.typhoon_piv);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, ActivityWelcome.class), started.getComponent());
        // Opening from the typhoon widget asks for start tab 2, where the satellite widget asks
        // for tab 1.
        assertEquals(2, started.getIntExtra("startTab", -1));

        // Setting the playing flag makes sure deletion clears that entry as well.
        AppWidgetTyphoonConfigureActivity.savePlayingTag(app, id, true);
        // The broadcast names the provider's component, so it is this provider that runs the
        // delete.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setComponent(new ComponentName(app, AppWidgetTyphoonProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        // No preference key for the deleted widget's id may remain.
        assertTrue(app.getSharedPreferences(AppWidgetTyphoonProvider.class.getName(), 0).getAll().keySet().stream().noneMatch(k -> k.endsWith("_" + id)));
    }
}
