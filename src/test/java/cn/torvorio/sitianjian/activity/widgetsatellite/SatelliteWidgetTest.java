package cn.torvorio.sitianjian.activity.widgetsatellite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.PreferenceStore;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.welcome.ActivityWelcome;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import testhost.AppHost;

/** The satellite widget as a widget host runs it: configure screen, widget, its buttons' broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class SatelliteWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));

    @BeforeClass
    public static void api() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppHost.startApi();
    }

    @After
    public void glide() {
        Glide.tearDown();
    }

    private ActivityController<AppWidgetSatelliteConfigureActivity> configure(int widgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(AppWidgetSatelliteConfigureActivity.class, intent).create();
    }

    private static int rows(AppWidgetSatelliteConfigureActivity a) {
        RecyclerView rv = a.findViewById(R.id.config_satellite_rv);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private String text(int widgetId, int viewId) {
        return ((TextView) host.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void configurePicksTypeAndDrawsWidget() throws Exception {
        PreferenceStore.InstanceHolder.instance.putValue("CachedSatelliteTypes",
                "{\"result\":0,\"data\":[{\"typeId\":1,\"typeTitle\":\"可见光\"}]}");
        int id = host.createWidget(AppWidgetSatelliteProvider.class, R.layout.app_widget_layout_satellite);
        ActivityController<AppWidgetSatelliteConfigureActivity> c = configure(id);
        AppWidgetSatelliteConfigureActivity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.config_satellite_loading_container).getVisibility());
        assertEquals(1, rows(a));
        c.start().resume().visible();
        assertTrue(AppHost.idleUntil(() -> rows(a) == 3));
        assertEquals(View.GONE, a.findViewById(R.id.config_satellite_loading_container).getVisibility());

        RecyclerView rv = a.findViewById(R.id.config_satellite_rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(id, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals(2, AppWidgetSatelliteConfigureActivity.getSatelliteIndex(app, id));

        assertTrue(AppHost.idleUntil(() -> "红外".equals(text(id, R.id.satellite_info_type_tv))));
        ImageView image = host.getViewFor(id).findViewById(R.id.satellite_piv);
        assertTrue(AppHost.idleUntil(() -> ((ImageView) host.getViewFor(id).findViewById(R.id.satellite_piv)).getDrawable() != null));
        System.out.println(text(id, R.id.satellite_info_time_tv));
    }
}
