/*
 * Drives the satellite tab of the main screen through its real launch path with Robolectric,
 * against the API server that AppHost starts once. Each test opens the app with open, which keeps
 * the fragment in f. tabs and frame then turn the tab strip and the shown image into short strings
 * that are easy to compare. Tests that hold the IO scheduler back with a TestScheduler see the
 * cached state first. The After hook resets RxJava and Glide so these hooks do not carry into the
 * next test.
 */
package app.satellite.index;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.storage.PreferenceStore;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.index.IndexActivity;
import cn.torvorio.sitianjian.activity.welcome.ActivityWelcome;
import cn.torvorio.sitianjian_lib.widget.PinchImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testhost.AppHost;

/** The satellite tab (page 1 of the main screen) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SatelliteTabTest {
    /**
     * Set by open, and the helpers read it, so they only work after open has run.
     */
    private SatelliteIndexFragment f;

    @BeforeClass
    public static void host() throws Exception {
        AppHost.startApi();
    }

    @After
    public void glide() {
        RxJavaPlugins.reset();
        Glide.tearDown();
    }

    /** Opens the app as the satellite widget does: welcome screen, then the main screen at tab 1 and the type. */
    private SatelliteIndexFragment open(int typeId) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityWelcome.startWelcome(app, 1, typeId);
        // Each next screen comes from the previous one's shadow: the application's for the welcome
        // screen, then the welcome screen's for the main screen.
        ActivityWelcome welcome = Robolectric.buildActivity(ActivityWelcome.class, shadowOf(app).getNextStartedActivity()).setup().get();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        // Page 1's fragment is found by the tag the pager adapter recorded at index 1.
        return f = (SatelliteIndexFragment) activity.pagerAdapter.fragmentManager.findFragmentByTag(activity.pagerAdapter.fragmentTags.get(1));
    }

    private String tabs() {
        TabLayout tabs = f.binding.tabLayout;
        StringBuilder s = new StringBuilder();
        // Tab titles in order, joined by spaces, with * before the selected one; three tabs with
        // the first selected read "*A B C".
        for (int i = 0; i < tabs.getTabCount(); i++) s.append(i == tabs.getSelectedTabPosition() ? "*" : "").append(tabs.getTabAt(i).getText()).append(' ');
        return s.toString().trim();
    }

    /** The frame shown: index, image id from its URL, time text. */
    private String frame() {
        // Asserts the shown time matches the current image's date before returning; an image
        // ending in /104.png at index 3 gives 3:104.png.
        String url = f.satellites.get(f.index).getImgUrl();
        assertEquals(f.satellites.get(f.index).getImgDate(), f.binding.infoTime.getText().toString());
        return f.index + ":" + url.substring(url.lastIndexOf('/') + 1);
    }

    private void click(int times, android.view.View button) {
        for (int i = 0; i < times; i++) button.performClick();
        // Idles only once, after all the clicks, so work posted by the clicks runs after the last
        // click rather than between them.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void typesBecomeTabsAndTheNewestImageShows() throws Exception {
        // The cached JSON lists type 2 before type 3, but type 3 is marked default, so it must
        // come first and be selected.
        PreferenceStore.InstanceHolder.instance.putValue("CachedSatelliteTypes",
                "{\"data\":[{\"typeId\":2,\"typeTitle\":\"红外\"},{\"typeId\":3,\"typeTitle\":\"水汽\",\"typeDefault\":1}]}");
        TestScheduler io = new TestScheduler();
        // Requests on the IO scheduler wait until triggerActions, so at first only the cached
        // types can show.
        RxJavaPlugins.setIoSchedulerHandler(s -> io); // holds the requests back
        open(-1);
        assertEquals("cached types first, default first and selected", "*水汽 红外", tabs());
        // Reset first, so any IO work scheduled after the held actions run uses the default
        // scheduler again.
        RxJavaPlugins.reset();
        io.triggerActions();
        // The fresh list must replace the cached tabs and select its first tab, its 4 images must
        // arrive, and the picture must have loaded.
        assertTrue(AppHost.idleUntil(() -> tabs().equals("*可见光 红外 水汽") && f.satellites.size() == 4 && f.binding.picture.getDrawable() != null));
        // The newest image, the last of the 4, is the one shown first.
        assertEquals("3:104.png", frame());
        assertEquals("可见光", f.binding.infoType.getText().toString());
        assertEquals("示例卫星云图 " + AppHost.api.baseUrl(), f.binding.copyrightInfoUrl.getText().toString());
        assertNotNull("handed to the widget provider's store", PreferenceStore.InstanceHolder.instance.getSatelliteDetails(1));
    }

    @Test
    public void stepPlayRefresh() throws Exception {
        open(-1);
        assertTrue(AppHost.idleUntil(() -> f.satellites.size() == 4));
        // Starting at index 3 of 4: next wraps to 0, previous wraps back to 3, and two more
        // previous clicks reach 1.
        click(1, f.binding.buttons.rightButton);
        assertEquals("next wraps to the oldest", "0:101.png", frame());
        click(1, f.binding.buttons.leftButton);
        assertEquals("previous wraps to the newest", "3:104.png", frame());
        click(2, f.binding.buttons.leftButton);
        // The stored details are overwritten with a marker, so the reload can be seen replacing
        // them.
        PreferenceStore.InstanceHolder.instance.putValue("CachedSatelliteDetailsForType1", "old");
        click(1, f.binding.buttons.refreshButton);
        assertEquals("refresh jumps to the newest", "3:104.png", frame());
        assertTrue("and reloads", AppHost.idleUntil(() -> !"old".equals(PreferenceStore.InstanceHolder.instance.getSatelliteDetails(1))));
        click(1, f.binding.buttons.middleButton);
        assertTrue(f.playing);
        assertEquals(R.mipmap.navigate_pause, shadowOf(f.binding.buttons.middleButton.getDrawable()).getCreatedFromResId());
        // Each 800 ms of looper time must show images 0, 1, 2 and 3 in turn; after that, play has
        // stopped and the start icon is back.
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
            assertEquals("play starts at the oldest, 800 ms a step", f.satellites.get(i).getImgDate(), f.binding.infoTime.getText().toString());
        }
        assertFalse("stops on the last image", f.playing);
        assertEquals("3:104.png", frame());
        assertEquals(R.mipmap.navigate_start, shadowOf(f.binding.buttons.middleButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tabSwitchLoadsItsTypeAndStaleRepliesAreOnlyCached() throws Exception {
        open(-1);
        assertTrue(AppHost.idleUntil(() -> f.satellites.size() == 4));
        // Tab 2 holds the type with 5 images, so its newest is at index 4.
        f.binding.tabLayout.getTabAt(2).select();
        assertTrue(AppHost.idleUntil(() -> f.satellites.size() == 5));
        assertEquals("4:305.png", frame());
        assertEquals("水汽", f.binding.infoType.getText().toString());
        // A reply for type 2 arriving while 水汽 is selected
        Object reply = f.presenter.repository.fetchSatelliteData(f.context, 2).blockingFirst();
        new SatelliteDataSuccessConsumer(f.presenter, 2).accept(reply);
        ShadowLooper.idleMainLooper();
        assertNotNull(PreferenceStore.InstanceHolder.instance.getSatelliteDetails(2));
        assertEquals("4:305.png", frame());
        // Replies that arrive empty ask to retry and keep the tabs and frames
        ShadowToast.reset();
        // Null replies to both consumers must each show the same retry toast, and the tabs and
        // frame must stay as they were.
        new AllTypesSuccessConsumer(f.presenter).accept(null);
        new SatelliteDataSuccessConsumer(f.presenter, 4).accept(null);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("数据加载失败，请稍候再试！", ShadowToast.getTextOfLatestToast());
        assertEquals("可见光 红外 *水汽", tabs());
        assertEquals("4:305.png", frame());
    }

    @Test
    public void openingWithATypeSelectsItsTab() throws Exception {
        open(3);
        // settle advances the looper clock between checks, since the tabs arrive later.
        assertTrue("tabs arrive later", settle(() -> tabs().equals("可见光 红外 *水汽") && f.satellites.size() == 5));
        // Torn down between the two openings, so the second opening starts with a new Glide
        // instance.
        Glide.tearDown();
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io); // the fresh list comes after the cached tabs took the type
        // Opens type 2 with its requests held back; the tabs known from the first opening must
        // already select type 2 at index 1.
        open(2);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("cached tabs", "可见光 *红外 水汽", tabs());
        RxJavaPlugins.reset();
        io.triggerActions();
        assertTrue("kept over the fresh list", settle(() -> tabs().equals("可见光 *红外 水汽") && f.satellites.size() == 3));
        // After the fresh list arrives, the selection stays on type 2, and the newest of its 3
        // images is the one shown.
        assertEquals("2:203.png", frame());
    }

    /** Runs the main looper, 20 ms of its clock a step, until the condition holds. */
    private static boolean settle(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return AppHost.idleUntil(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    @Test
    public void doubleTapZoomsInAndOut() throws Exception {
        // A 200x100 bitmap in a 400x400 view: the first double tap must zoom to scale 2 and the
        // second back to 1.
        PinchImageView view = new PinchImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(new BitmapDrawable(view.getResources(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        view.layout(0, 0, 400, 400);
        doubleTap(view);
        assertEquals(2f, view.getScale(), 0.001f);
        doubleTap(view);
        assertEquals(1f, view.getScale(), 0.001f);
    }

    private static void doubleTap(PinchImageView view) {
        long t = SystemClock.uptimeMillis();
        // Two taps at (100, 80), with 60 ms between events and one down time shared by all four
        // events.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60 * i, actions[i], 100, 80, 0));
        }
        // One second of looper time lets any posted zoom animation finish before the scale is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
