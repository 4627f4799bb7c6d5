/*
 * Checks IndexActivity as a whole under Robolectric, with the API host from AppHost. It covers the
 * welcome screen's timed or immediate hand-over to a chosen tab, what each drawer item does, the
 * open record sent at start, and the back-key order. It also covers how the remote config shows or
 * hides the donate item and the notice and warning dialogs. start builds the activity and lets the
 * looper and the host's replies settle. shown runs an action and returns only a dialog the action
 * newly showed, so a null result means nothing new appeared. Glide is torn down after every test.
 */
package cn.torvorio.sitianjian.activity.index;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.net.client.ApiClient;
import app.storage.PreferenceStore;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.welcome.ActivityWelcome;
import cn.torvorio.sitianjian_lib.repository.bean.ConfigModel;

import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testhost.AppHost;

/** Welcome hand-over, drawer items, remote config and open record, back key. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @BeforeClass
    public static void host() throws Exception {
        AppHost.startApi();
    }

    @After
    public void tearDown() {
        // Clears Glide's process-wide instance between tests.
        Glide.tearDown();
    }

    private static IndexActivity start(Intent intent) throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        // Runs 100 ms of main-looper time, then calls idleUntil with a condition that never holds,
        // leaving time for the host's replies to be handled.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AppHost.idleUntil(() -> false);
        return index;
    }

    /** Runs the action and gives the dialog it showed, or null. */
    private static AlertDialog shown(Runnable action) {
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        ShadowLooper.idleMainLooper();
        Dialog after = ShadowDialog.getLatestDialog();
        // A dialog counts only if it differs from the latest one before the action and is still
        // showing; a dialog shown and closed within the action gives null.
        return after != before && after.isShowing() ? (AlertDialog) after : null;
    }

    private static void click(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void welcomeHandsOverAfterTheDelayOrAtOnceOnTheRequestedTab() throws Exception {
        ActivityWelcome welcome = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
        // At 1100 ms nothing has been started yet; by 1200 ms the welcome screen has started
        // IndexActivity and is finishing, so its delay lies between the two.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Without a startTab extra the first page, index 0, is shown.
        assertEquals(0, start(next).getViewPager().getCurrentItem());

        Intent launch = new Intent(RuntimeEnvironment.getApplication(), ActivityWelcome.class).putExtra("startTab", 2);
        welcome = Robolectric.buildActivity(ActivityWelcome.class, launch).setup().get();
        // With startTab 2 the hand-over needs no looper time: the next activity is already started
        // when setup returns.
        next = shadowOf(welcome).getNextStartedActivity();
        assertTrue(welcome.isFinishing());
        IndexActivity index = start(next);
        assertEquals(2, index.getViewPager().getCurrentItem());
        // The bottom navigation follows the page and selects the typhoon item.
        assertEquals(R.id.navigation_typhoon, index.bottomNavigationView.getSelectedItemId());
    }

    @Test
    public void drawerItemsGiveTheirResults() throws Exception {
        IndexActivity index = start(null);
        DrawerLayout drawer = index.findViewById(R.id.drawer_layout);
        android.view.Menu menu = index.getBinding().navView.getMenu();

        AlertDialog clear = shown(() -> menu.performIdentifierAction(R.id.nav_menu_clearcache, 0));
        // Choosing an item closes the drawer before its dialog is dealt with.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        click(clear);
        assertFalse(clear.isShowing());
        assertEquals("缓存已清理！", ShadowToast.getTextOfLatestToast());

        AlertDialog help = shown(() -> menu.performIdentifierAction(R.id.nav_menu_help, 0));
        assertEquals(index.getString(R.string.main_help_content), message(help));
        AlertDialog about = shown(() -> menu.performIdentifierAction(R.id.nav_menu_about, 0));
        assertEquals("卫星天气 v1.0\n" + index.getString(R.string.main_copyright), message(about));

        AlertDialog donate = shown(() -> menu.performIdentifierAction(R.id.nav_menu_donate, 0));
        assertNotNull(donate.findViewById(R.id.donate_alipay_tv));

        menu.performIdentifierAction(R.id.nav_menu_products, 0);
        // The products item starts an ACTION_VIEW intent with a market URI aimed at a fixed
        // app-market package.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=cn.torvorio.sitianjian", store.getDataString());
        assertEquals("com.huawei.appmarket", store.getComponent().getPackageName());

        // feedback: empty text is not sent; sent text reaches the stand-in and closes the dialog
        int sent = AppHost.api.feedbacks.size();
        AlertDialog dialog = shown(() -> menu.performIdentifierAction(R.id.nav_menu_feedback, 0));
        // Text of spaces only counts as empty: nothing reaches the host and the dialog stays open.
        send(dialog, "   ");
        assertEquals(sent, AppHost.api.feedbacks.size());
        assertTrue(dialog.isShowing());
        send(dialog, "地图很好");
        // The activity drops its feedbackDialog reference once a send succeeds.
        AppHost.idleUntil(() -> index.feedbackDialog == null);
        assertEquals("地图很好", AppHost.api.feedbacks.get(sent).get("FeedbackContent"));
        assertFalse(dialog.isShowing());
        assertEquals("ok", ShadowToast.getTextOfLatestToast());

        // a failed send keeps the dialog, so the text can be sent again
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        ApiClient.SingletonHolder.INSTANCE.createApiService();
        try {
            AlertDialog kept = shown(() -> menu.performIdentifierAction(R.id.nav_menu_feedback, 0));
            send(kept, "再试");
            AppHost.idleUntil(() -> "提交失败，请检查您的网络！".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("提交失败，请检查您的网络！", ShadowToast.getTextOfLatestToast());
            assertTrue(kept.isShowing());
            // After a failed send the activity keeps the same dialog instance, with its text, for
            // another try.
            assertSame(kept, index.feedbackDialog);
        } finally {
            System.setProperty("api.base.url", AppHost.api.baseUrl());
            ApiClient.SingletonHolder.INSTANCE.createApiService();
        }
    }

    private static void send(AlertDialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.feedback_content_et)).setText(text);
        click(dialog);
    }

    @Test
    public void configFromTheStandInAndItsDialogRules() throws Exception {
        // Number of open records before start, so the check below shows that start sent exactly
        // one.
        int opens = AppHost.api.devices.size();
        IndexActivity index = start(null);
        // the stand-in's config enables donate and no dialog; the open is recorded
        assertTrue(index.getBinding().navView.getMenu().findItem(R.id.nav_menu_donate).isVisible());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(opens + 1, AppHost.api.devices.size());

        ConfigModel config = new ConfigModel();
        config.setConfigId(7);
        config.setDialogMinDays(1);
        config.setEnableCustomerDialog(true);
        config.setDialogTitleEN("Notice");
        config.setDialogContentEN("Hello");
        // The first-run date has not been moved back yet, so with dialogMinDays 1 no custom dialog
        // appears, and this config hides the donate item.
        assertNull(shown(() -> index.onConfigLoaded(true, config)));
        assertFalse(index.getBinding().navView.getMenu().findItem(R.id.nav_menu_donate).isVisible());

        // Two days earlier, 2 × 24 × 3600 × 1000 = 172,800,000 ms before now, clears the one-day
        // minimum.
        PreferenceStore.InstanceHolder.instance.setFirstRunningDate(System.currentTimeMillis() - 2L * 24 * 3600 * 1000);
        AlertDialog custom = shown(() -> index.onConfigLoaded(true, config));
        assertEquals("Hello", message(custom));
        click(custom);
        // Once confirmed, configId 7 is not shown again; foreShow brings it back, and a new
        // configId 8 shows it again without foreShow.
        assertNull(shown(() -> index.onConfigLoaded(true, config)));
        config.setCustomerDialogForeShow(true);
        click(shown(() -> index.onConfigLoaded(true, config)));
        config.setCustomerDialogForeShow(false);
        config.setConfigId(8);
        click(shown(() -> index.onConfigLoaded(true, config)));

        config.setEnableCustomerDialog(false);
        config.setEnableWarning(true);
        AlertDialog warning = shown(() -> index.onConfigLoaded(true, config));
        assertEquals(index.getString(R.string.index_warning_content), message(warning));
        click(warning);
        // The warning, once confirmed, stays hidden until enableForceWarning is set.
        assertNull(shown(() -> index.onConfigLoaded(true, config)));
        config.setEnableForceWarning(true);
        assertNotNull(shown(() -> index.onConfigLoaded(true, config)));
    }

    @Test
    public void backClosesTheDrawerThenReturnsToTheFirstTabThenLeaves() throws Exception {
        IndexActivity index = start(null);
        DrawerLayout drawer = index.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation while the pager is on page 2.
        drawer.openDrawer(GravityCompat.START, false);
        index.getViewPager().setCurrentItem(2);
        index.onBackPressed();
        for (int frame = 0; frame < 50; frame++) { // the frames that draw the closing drawer
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // computeScroll advances the drawer's closing scroll once per 20 ms step, 50 steps
            // covering one second.
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer and the page stays at 2.
        assertEquals(2, index.getViewPager().getCurrentItem());
        index.onBackPressed();
        // The second back returns to page 0 without finishing; only the third finishes the
        // activity.
        assertEquals(0, index.getViewPager().getCurrentItem());
        assertFalse(index.isFinishing());
        index.onBackPressed();
        assertTrue(index.isFinishing());
    }
}
