package cn.torvorio.sitianjian.activity.widgettyphoon;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import util.AppUtil;

import app.core.client.screens.typhoon.ErrorCallback;
import app.core.client.screens.typhoon.CancelClickListener;
import app.core.client.screens.typhoon.GoonClickListener;
import app.core.client.screens.typhoon.SuccessCallback;
import app.core.client.screens.typhoon.TyphoonPresenter;
import app.core.client.screens.typhoon.TyphoonView;
import app.databinding.ConfigTyphoonBinding;
import app.network.NetworkClientFactory;
import app.storage.PreferenceStore;
import ui.base.BaseActivity;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;


/**
 * 台风AppWidget配置Activity
 */
public class AppWidgetTyphoonConfigureActivity extends BaseActivity<TyphoonPresenter, ConfigTyphoonBinding> implements TyphoonView {

    /**
     * Stays INVALID_APPWIDGET_ID unless the launch extras carry a widget id; onCreate finishes the
     * activity when it is still invalid.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    public int getLayoutId() {
        return R.layout.app_widget_configure_typhoon;
    }

    @Override
    public void setupViews() {
        presenter = new TyphoonPresenter();
        presenter.view = this;
        getBinding().cancelButton.setOnClickListener(new CancelClickListener(this));
        getBinding().goonButton.setOnClickListener(new GoonClickListener(this));
        // A cached, non-empty details string is parsed and passed to showResult, which stores it
        // again; a null or empty cache skips this.
        if (!TextUtils.isEmpty(PreferenceStore.InstanceHolder.instance.getLatestTyphoonDetails())) {
            showResult(true, TyphoonDetailDataRequestResultModel.parseJsonString(PreferenceStore.InstanceHolder.instance.getLatestTyphoonDetails()));
        }
        //请求最新的台风详情
        // The request is made only while the presenter still has a view. It is tied to this
        // activity's lifecycle, and the result arrives through the success or error callback.
        if (presenter.isViewAttached()) {
            presenter.repository.loadTyphoonDetails(context)
                    .compose(new NetworkClientFactory<>())
                    .as(presenter.view.scope())
                    .subscribe(new SuccessCallback(presenter), new ErrorCallback(presenter));
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED);
        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A missing extra falls back to INVALID_APPWIDGET_ID, so the check below catches both
            // a missing and an invalid id.
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // If this activity was started with an intent without an app widget ID,
        // finish with an error.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        //设置顶部padding
        View header = findViewById(R.id.config_typhoon_header);
        // Padding is applied only when the layout contains the header view.
        if (header != null) {
            AppUtil.setTranslucentStatus(this, true);
            AppUtil.setStatusBarPadding(this, header);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showResult(boolean success, TyphoonDetailDataRequestResultModel model) {
        if (success){
            // Only successful results are stored. A failure keeps the previous cached string.
            PreferenceStore.InstanceHolder.instance.setLatestTyphoonDetails(model.toJsonString());
        }
    }

    ////////////////////////////////////////////////////////
    /// 保存  获取  Widget的信息
    ////////////////////////////////////////////////////////

    public static int getWidgetId(AppWidgetTyphoonConfigureActivity activity){
        return activity.appWidgetId;
    }

    /**
     * 保存播放标志
     * @param context 上下文
     * @param appWidgetId widget id
     * @param newPlayState 新的播放状态
     * @return 播放标记值
     */
    public static long savePlayingTag(Context context, int appWidgetId, boolean newPlayState){
        // The tag is the current time in milliseconds. It is returned even when stopping, although
        // 0 is stored in that case.
        long tag = System.currentTimeMillis();
        //获取标志存储点
        SharedPreferences.Editor prefs =
                context.getSharedPreferences(AppWidgetTyphoonProvider.class.getName(), Context.MODE_PRIVATE).edit();
        //播放时存储标志为当前时间，否则为0
        prefs.putLong("appwidget_playing_tag_" + appWidgetId, newPlayState ? tag : 0);
        // apply() writes to disk in the background. Later reads in this process see the new value
        // at once.
        prefs.apply();
        return tag;
    }

    /**
     * 删除播放标志和播放进度
     * @param context  上下文
     * @param appWidgetId widget id
     */
    public static void clearPlayback(Context context, int appWidgetId){
        //获取标志存储点
        SharedPreferences.Editor prefs =
                context.getSharedPreferences(AppWidgetTyphoonProvider.class.getName(), Context.MODE_PRIVATE).edit();
        //删除位置值和播放标志
        prefs.remove("appwidget_play_" + appWidgetId);
        // After both keys are removed, a reused id reads index 0 and "not playing".
        prefs.remove("appwidget_playing_tag_" + appWidgetId);
        prefs.apply();
    }

    /**
     * 把Widget当前显示项目索引保存下来
     * @param context 上下文
     * @param appWidgetId widget id
     * @param playIndex 要保存的位置值
     */
    public static void savePlayIndex(Context context, int appWidgetId, int playIndex){
        //获取标志存储点
        SharedPreferences.Editor prefs =
                context.getSharedPreferences(AppWidgetTyphoonProvider.class.getName(), Context.MODE_PRIVATE).edit();
        //存储标志为要保存的位置值
        prefs.putInt("appwidget_play_" + appWidgetId, playIndex);
        prefs.apply();
    }

    /**
     * 获取Widget保存时索引值
     * @param context 上下文
     * @param appWidgetId widget id
     * @return 当前要读取的索引值
     */
    public static int getPlayIndex(Context context, int appWidgetId){
        // The default is 0 when nothing is stored. The stored value can be -1, which the provider
        // writes before restarting playback, so callers must range-check it.
        int index = 0;
        //读取windget显示的最新项目位置
        index = context.getSharedPreferences(AppWidgetTyphoonProvider.class.getName(), Context.MODE_PRIVATE).getInt("appwidget_play_" + appWidgetId, index);
        return index;
    }

    /**
     * 判断Widget是否在播放动画
     * @param context 上下文
     * @param appWidgetId widget id
     * @return 是否在播放
     */
    public static boolean isPlaying(Context context, int appWidgetId){
        //读取widget中保存的播放标志，如果有就表示正在播放
        long playingTag = context.getSharedPreferences(AppWidgetTyphoonProvider.class.getName(), Context.MODE_PRIVATE).getLong("appwidget_playing_tag_" + appWidgetId, 0);
        // Any nonzero tag counts as playing. Both 0 (stored on stop) and an absent key mean
        // stopped.
        return playingTag != 0;
    }

    /**
     * Returns 0 when stopped or never started. Otherwise it returns the time stamp from the last
     * savePlayingTag(..., true).
     */
    public static long getPlayingTag(Context context, int appWidgetId){
        //读取widget中保存的播放标志
        return context.getSharedPreferences(AppWidgetTyphoonProvider.class.getName(), Context.MODE_PRIVATE).getLong("appwidget_playing_tag_" + appWidgetId, 0);
    }
}
