/*
 * Configuration screen for the satellite home-screen widget, plus static helpers that keep each
 * widget's settings in a SharedPreferences file named after AppWidgetSatelliteProvider. The screen
 * reads the widget id from the launching intent and shows any cached satellite type list at once.
 * It then asks SatellitePresenter to load the list, which comes back through showSatelliteTypes.
 * Per-widget keys are "appwidget_<id>" for the chosen type index, "appwidget_play_<id>" for the
 * shown frame index and "appwidget_playing_tag_<id>" for the playing tag, where 0 means stopped.
 */
package cn.torvorio.sitianjian.activity.widgetsatellite;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import util.AppUtil;

import app.databinding.ViewDataBindingBase;
import app.storage.PreferenceStore;
import app.widget.satellite.CancelClickListener;
import app.widget.satellite.LoadSatellitesClickListener;
import app.widget.satellite.SatellitePresenter;
import app.widget.satellite.SatelliteTypeAdapter;
import app.widget.satellite.SatelliteTypeSelectedListener;
import app.widget.satellite.SatelliteView;
import ui.base.Presenter;
import ui.base.BaseActivity;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian_lib.repository.bean.AllSupportedSatelliteTypeRequestResultModel;
import cn.torvorio.sitianjian_lib.repository.bean.SupportedSatelliteTypeModel;

import java.util.ArrayList;
import java.util.List;

public class AppWidgetSatelliteConfigureActivity extends BaseActivity<SatellitePresenter, ViewDataBindingBase> implements SatelliteView {

    /**
     * Stays INVALID_APPWIDGET_ID when the intent has no id extra, which makes onCreate finish the
     * screen straight away.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    public SatelliteTypeAdapter adapter = null;

    public List<SupportedSatelliteTypeModel> satelliteTypes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 默认结果：取消
        setResult(RESULT_CANCELED);

        // 获取 app widget id
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            this.appWidgetId = appWidgetId;
        }
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        // The header may be absent from the layout. Status-bar translucency and padding are
        // applied only when it exists.
        View configSatelliteHeader = findViewById(R.id.config_satellite_header);
        if (configSatelliteHeader != null) {
            AppUtil.setTranslucentStatus(this, true);
            AppUtil.setStatusBarPadding(this, configSatelliteHeader);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_widget_configure_satellite;
    }

    @Override
    public void setupViews() {

        // The presenter is given this activity as its view before loadSatelliteTypes runs at the
        // end of this method.
        presenter = new SatellitePresenter();
        presenter.view = this;

        getBinding().cancelButton.setOnClickListener(new CancelClickListener(this));
        getBinding().emptyText.setOnClickListener(new LoadSatellitesClickListener(this));
        getBinding().typeList.setLayoutManager(new LinearLayoutManager(context));

        // A non-empty cache is parsed and shown first. The presenter load runs either way, and its
        // result reuses the adapter built by this first call.
        if (!TextUtils.isEmpty(PreferenceStore.InstanceHolder.instance.getSatelliteTypes())) {
            // 填充卫星类型数据
            showSatelliteTypes(true, AllSupportedSatelliteTypeRequestResultModel.parseJsonString(PreferenceStore.InstanceHolder.instance.getSatelliteTypes()));
        }

        presenter.loadSatelliteTypes(context);

    }

    @Override
    public void showSatelliteTypes(boolean success, AllSupportedSatelliteTypeRequestResultModel result) {
        // A failed load changes nothing, leaving whatever list is already on screen. A successful
        // load with zero types switches to the empty text, which has a LoadSatellitesClickListener
        // attached in setupViews.
        if (success) {
            if (result.getData().size() > 0) {

                getBinding().typeList.setVisibility(View.VISIBLE);

                // Each non-empty successful result is written back to the preference store as JSON
                // under "CachedSatelliteTypes".
                PreferenceStore.InstanceHolder.instance.putValue("CachedSatelliteTypes", result.toJsonString());

                satelliteTypes = result.getData();

                // The adapter, its divider and its selection listener are created once. Later
                // results only swap the adapter's item list and notify it, so the divider
                // decoration is not added twice.
                if (adapter == null) {
                    adapter = new SatelliteTypeAdapter(context, satelliteTypes);
                    getBinding().typeList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                    getBinding().typeList.setAdapter(adapter);
                    adapter.listener = new SatelliteTypeSelectedListener(this);
                } else {
                    if (satelliteTypes == null) {
                        adapter.items.clear();
                    } else {
                        adapter.items = satelliteTypes;
                    }
                    adapter.notifyDataSetChanged();
                }

            } else {
                showEmpty();
            }
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Shows the spinner and hides both the list and the empty text. hideLoading only hides the
     * spinner and leaves the other two hidden.
     */
    @Override
    public void showLoading(String msg) {
        getBinding().loadingContainer.setVisibility(View.VISIBLE);
        getBinding().typeList.setVisibility(View.GONE);
        getBinding().emptyText.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        getBinding().loadingContainer.setVisibility(View.GONE);
    }

    public void showEmpty() {
        getBinding().loadingContainer.setVisibility(View.GONE);
        getBinding().typeList.setVisibility(View.GONE);
        getBinding().emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * 标记小组件播放按钮状态
     */
    public static long markPlaying(Context context, int appWidgetId, boolean playing) {

        // The current time doubles as the playing tag: any non-zero tag marks the widget as
        // playing, and 0 marks it stopped. The tag is returned so the caller holds the value of
        // the session it started; the provider passes it to WidgetRefreshTask.
        long seq = System.currentTimeMillis();

        // 向配置文件 SharedPreferences 中写入 当前是否播放状态 信息
        String PREFS_NAME = AppWidgetSatelliteProvider.class.getName();
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs.putLong("appwidget_playing_tag_" + appWidgetId, playing ? seq : 0L);
        prefs.apply();

        return seq;

    }

    public static Presenter getPresenter(AppWidgetSatelliteConfigureActivity activity) {
        return activity.presenter;
    }

    /**
     * 清除已移除小组件配置
     */
    public static void clearWidgetPrefs(Context context, int appWidgetId) {

        String PREFS_NAME = AppWidgetSatelliteProvider.class.getName();
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Removes all three per-widget keys written by the setters in this class.
        prefs.remove("appwidget_" + appWidgetId);
        prefs.remove("appwidget_play_" + appWidgetId);
        prefs.remove("appwidget_playing_tag_" + appWidgetId);
        prefs.apply();

    }

    /**
     * 设置小组件播放索引
     */
    public static void setPlayIndex(Context context, int appWidgetId, int pos) {

        // 向配置文件 SharedPreferences 中写入 播放索引 信息
        String PREFS_NAME = AppWidgetSatelliteProvider.class.getName();
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        // No range check happens here. The provider stores -1 before restarting playback, and
        // updateWidget uses the stored value directly as a list index.
        prefs.putInt("appwidget_play_" + appWidgetId, pos);
        prefs.apply();

    }

    /**
     * 获取小组件播放索引
     */
    public static int getPlayIndex(Context context, int appWidgetId) {

        // 从配置文件 SharedPreferences 中读取 播放索引 信息
        String PREFS_NAME = AppWidgetSatelliteProvider.class.getName();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to frame 0 when nothing was stored for this widget.
        return prefs.getInt("appwidget_play_" + appWidgetId, 0);

    }

    public static int getAppWidgetId(AppWidgetSatelliteConfigureActivity activity) {
        return activity.appWidgetId;
    }

    /**
     * 设置小组件数据类型索引
     */
    public static void setSatelliteIndex(Context context, int appWidgetId, int pos) {

        // 向配置文件 SharedPreferences 中写入 数据类型 信息
        String PREFS_NAME = AppWidgetSatelliteProvider.class.getName();
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        // The stored value is the type index that the provider uses both to read cached details
        // and to request images.
        prefs.putInt("appwidget_" + appWidgetId, pos);
        prefs.apply();

    }

    /**
     * 获取小组件播放状态设置
     */
    public static long getPlayingTag(Context context, int appWidgetId) {

        // 从配置文件 SharedPreferences 中读取 当前是否播放状态 信息
        String PREFS_NAME = AppWidgetSatelliteProvider.class.getName();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getLong("appwidget_playing_tag_" + appWidgetId, 0);

    }

    /**
     * 获取小组件数据类型
     */
    public static int getSatelliteIndex(Context context, int appWidgetId) {

        // 从配置文件 SharedPreferences 中读取 数据类型 信息
        String PREFS_NAME = AppWidgetSatelliteProvider.class.getName();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to type index 0 for a widget that has never been configured.
        return prefs.getInt("appwidget_" + appWidgetId, 0);

    }

    /**
     * 小组件是否正在播放
     */
    public static boolean isPlaying(Context context, int appWidgetId) {

        // 从配置文件 SharedPreferences 中读取 当前是否播放状态 信息
        String PREFS_NAME = AppWidgetSatelliteProvider.class.getName();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long currTag = prefs.getLong("appwidget_playing_tag_" + appWidgetId, 0);
        // Any non-zero tag counts as playing; markPlaying with false stores 0.
        return currTag != 0L;

    }

}
