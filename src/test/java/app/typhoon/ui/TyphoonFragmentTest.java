/*
 * Drives the typhoon tab of IndexActivity (page 2) under Robolectric, against the API host that
 * AppHost starts. Each test opens the screen through start, which builds the activity with the
 * startTab extra and fetches the fragment by the pager adapter's tag. open then waits until the
 * detail text and the track bitmap are ready. Checks read the fragment's fields (binding,
 * detailList, index, playing, trackBitmap) directly. RxAndroidPlugins handlers are swapped in to
 * hold, count or drop main-thread deliveries, and are reset in finally blocks so later steps get
 * the normal scheduler.
 */
package app.typhoon.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.index.IndexActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import cn.torvorio.sitianjian_lib.repository.bean.AllTyphoonRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataModel;
import app.storage.PreferenceStore;
import testhost.AppHost;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TyphoonFragmentTest {
    @BeforeClass
    public static void host() throws Exception {
        // The API host is started once for the class, and every test shares it and the typhoon
        // data it serves.
        AppHost.startApi();
    }

    /** The main screen opened at the typhoon tab, as IndexActivity.start asks for it, with the newest track shown. */
    private TyphoonFragment open() throws Exception {
        TyphoonFragment f = start();
        // The condition holds only once a reply has been bound: the detail line has text and the
        // track has been drawn.
        assertTrue(AppHost.idleUntil(() -> f.binding.detailView.getText().length() > 0 && f.trackBitmap != null));
        return f;
    }

    /**
     * Kept static so a test can later drive the last-built activity through pause, stop and
     * destroy.
     */
    private static ActivityController<IndexActivity> screen;

    private static TyphoonFragment start() {
        // startTab 2 asks IndexActivity to open on its third page, the typhoon tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("startTab", 2).putExtra("typeId", -1);
        screen = Robolectric.buildActivity(IndexActivity.class, intent).setup();
        IndexActivity a = screen.get();
        // The fragment is looked up by the tag the pager adapter recorded for position 2, so the
        // test holds the instance the pager actually added.
        return (TyphoonFragment) a.pagerAdapter.fragmentManager.findFragmentByTag(a.pagerAdapter.fragmentTags.get(2));
    }

    /** Clicks a control and waits until the drawn point's time is shown. */
    private static String press(TyphoonFragment f, View button, int expectedIndex) throws Exception {
        button.performClick();
        // Waiting on both the index and the shown time makes sure the click has been fully applied
        // to the views, not only that the index moved.
        assertTrue(AppHost.idleUntil(() -> f.index == expectedIndex && f.binding.timeView.getText().toString().equals(point(f, expectedIndex).getShowTime())));
        return f.binding.timeView.getText().toString();
    }

    private static TyphoonDetailDataModel point(TyphoonFragment f, int i) {
        return f.detailList.get(i);
    }

    private static boolean icon(TyphoonFragment f, int resId) {
        // The middle button's state is read from the resource id its drawable was created from,
        // which tells the play image from the pause image.
        return shadowOf(f.binding.controls.middleButton.getDrawable()).getCreatedFromResId() == resId;
    }

    @Test
    public void showsNewestTyphoonAtItsLastPoint() throws Exception {
        TyphoonFragment f = open();
        assertEquals("2403 青鸾 ", f.binding.typhoonInfo.getText().toString());
        assertEquals(7, f.detailList.size());
        // Seven points are loaded and the view opens at the last one, index 6.
        assertEquals(6, f.index);
        assertEquals("2024年9月17日08时 预测", f.binding.timeView.getText().toString());
        assertEquals("风力:10级,风速:25米/秒,气压:985百帕,移动速度:15公里/小时", f.binding.detailView.getText().toString());
        // A list that names the newest typhoon last brings its track too
        press(f, f.binding.controls.rightButton, 0);
        AllTyphoonRequestResultModel oldestFirst = AllTyphoonRequestResultModel.parseJsonString(PreferenceStore.InstanceHolder.instance.getTyphoonList());
        // Reversed, the list names the newest typhoon last; the consumer must still choose it and
        // reload its track, which ends at index 6.
        Collections.reverse(oldestFirst.getData());
        new TyphoonListConsumer(f.presenter).accept(oldestFirst);
        assertTrue(AppHost.idleUntil(() -> f.index == 6));
        // Opened again, the tab shows the cached typhoon list (whatever else is cached) while no reply arrives.
        PreferenceStore.InstanceHolder.instance.putValue("CachedSatelliteTypes", "");
        // The main-thread scheduler runs on an executor that drops every task, so no reply is ever
        // delivered and the title can come only from the cache.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.from(r -> { }));
        try {
            assertEquals("2403 青鸾 ", start().binding.typhoonInfo.getText().toString());
        } finally {
            RxAndroidPlugins.reset();
        }
    }

    @Test
    public void stepsWrapAndPlayStopsAtTheEnd() throws Exception {
        TyphoonFragment f = open();
        // Right from index 6 wraps to 0, and left from 0 wraps back to 6; the last point's time
        // carries the forecast suffix.
        assertEquals("2024年9月14日08时", press(f, f.binding.controls.rightButton, 0));
        assertEquals("2024年9月17日08时 预测", press(f, f.binding.controls.leftButton, 6));
        press(f, f.binding.controls.leftButton, 5);
        // Refresh jumps back to the newest point, index 6, from index 5.
        press(f, f.binding.controls.refreshButton, 6);

        f.binding.controls.middleButton.performClick();
        assertTrue(f.playing);
        assertTrue(icon(f, R.mipmap.navigate_pause));
        List<Integer> shown = new ArrayList<>();
        // Play pressed at the last point restarts from index 0. Each pass advances the looper by
        // 800 ms, one play step, then waits until the index has moved by one or playing has
        // stopped, recording the index it started from.
        while (f.playing) {
            int i = f.index;
            ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
            assertTrue(AppHost.idleUntil(() -> !f.playing || f.index == i + 1));
            shown.add(i);
        }
        // Playback stops by itself on reaching index 6, and the middle button goes back to the
        // start image.
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6), shown);
        assertEquals(6, f.index);
        assertTrue(icon(f, R.mipmap.navigate_start));

        // Closed while a step is pending, the tab draws nothing more
        f.binding.controls.middleButton.performClick();
        // Play is started again and the activity is torn down while a step is still pending.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The sleep leaves background threads time to post any late work, and the idle after it
        // runs that work, which must not redraw the track.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(f.trackBitmap);
    }

    /** Opens the picker from the title line and clicks the row of the given position. */
    private static void pick(TyphoonFragment f, int row) {
        f.binding.typhoonInfo.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.typhoon_list_rv);
        // The dialog's list is measured and laid out by hand so its rows exist as children that
        // can be clicked.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertEquals(3, rv.getChildCount());
        rv.getChildAt(row).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickerLoadsAnotherTyphoon() throws Exception {
        TyphoonFragment f = open();
        // Counts the track requests: picking the shown typhoon (row 0) only closes the list.
        int[] requests = {0};
        // The handler is consulted each time the main-thread scheduler is asked for and returns it
        // unchanged, so the counter only counts those requests.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> { requests[0]++; return s; });
        try {
            pick(f, 0);
            assertEquals("2403 青鸾 ", f.binding.typhoonInfo.getText().toString());
            pick(f, 2);
        } finally {
            RxAndroidPlugins.reset();
        }
        // Only the pick of row 2 asked for the main thread; picking row 0, the typhoon already
        // shown, only closed the list.
        assertEquals(1, requests[0]);
        assertEquals("2401 苍隼 已停编", f.binding.typhoonInfo.getText().toString());
        // The newly picked typhoon has six points and opens at its last one.
        assertTrue(AppHost.idleUntil(() -> f.detailList.size() == 6 && f.binding.timeView.getText().toString().equals("2024年7月12日20时")));
        assertEquals("风力:7级,风速:15米/秒,气压:996百帕,移动速度:14公里/小时", f.binding.detailView.getText().toString());
    }

    @Test
    public void lateReplyForAnEarlierPickIsDropped() throws Exception {
        TyphoonFragment f = open();
        // The reply for 2402 is held back and handed to the main thread after 2401's.
        Queue<Runnable> held = new ConcurrentLinkedQueue<>();
        // Every main-thread task of the row-1 pick is queued in held instead of run, so its reply
        // can be released after the row-2 pick has been shown.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.from(held::add));
        try {
            pick(f, 1);
        } finally {
            RxAndroidPlugins.reset();
        }
        // This pick runs after the reset, so its reply is delivered at once.
        pick(f, 2);
        assertTrue(AppHost.idleUntil(() -> f.binding.timeView.getText().toString().equals("2024年7月12日20时") && !held.isEmpty()));
        // The held reply for the earlier pick is released late, and the checks below show the
        // six-point track of the later pick stays in place.
        held.forEach(Runnable::run);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(6, f.detailList.size());
        assertEquals("2024年7月12日20时", f.binding.timeView.getText().toString());
        // Replies that arrive empty ask to retry and keep the track
        ShadowToast.reset();
        // A null reply to either consumer raises one toast each and leaves detailList as it was.
        new TyphoonListConsumer(f.presenter).accept(null);
        new TyphoonDetailConsumer(f.presenter, 2401).accept(null);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("数据加载失败，请稍候再试！", ShadowToast.getTextOfLatestToast());
        assertEquals(6, f.detailList.size());
    }

    @Test
    public void trackPointHasTheColourOfItsForce() throws Exception {
        TyphoonFragment f = open();
        Bitmap track = ((BitmapDrawable) f.binding.trackView.getDrawable()).getBitmap();
        TyphoonDetailDataModel p = point(f, 0), last = point(f, 6);
        // Track coordinates scale the fixed longitude and latitude from a 105 by 60 grid to the
        // bitmap size: for example, fixedJd 52.5 on a 1050-pixel-wide bitmap gives x 525.
        float x = p.getFixedJd() * track.getWidth() / 105f, y = p.getFixedWd() * track.getHeight() / 60f, r = p.getFLPointRadius();
        int colour = RuntimeEnvironment.getApplication().getColor(R.color.fl_8);
        assertEquals(colour, track.getPixel((int) x, (int) y));
        // A pixel 1.5 inside the radius still has the force colour, while one 1.5 outside matches
        // the base bitmap, so the point is a filled circle of radius r.
        assertEquals(colour, track.getPixel((int) (x + r - 1.5f), (int) y));
        assertEquals(f.baseBitmap.getPixel((int) (x + r + 1.5f), (int) y), track.getPixel((int) (x + r + 1.5f), (int) y));
        float lx = last.getFixedJd() * track.getWidth() / 105f, ly = last.getFixedWd() * track.getHeight() / 60f;
        // The icon is drawn relative to the newest point: the track pixel 45 rows above that point
        // equals the icon bitmap's pixel at (45, 45).
        assertEquals(f.iconBitmap.getPixel(45, 45), track.getPixel((int) lx, (int) (ly - 45)));
    }
}
