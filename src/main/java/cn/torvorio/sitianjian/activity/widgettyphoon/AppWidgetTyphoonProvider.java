/*
 * Drives the typhoon home-screen widget: it fetches the latest typhoon data, caches it as JSON
 * through PreferenceStore and draws one entry of its list into a RemoteViews layout with previous,
 * play/pause, next, reload and open-app buttons. Each button sends an explicit broadcast back to
 * this provider, and onReceive turns it into a change of the per-widget play index or playing tag,
 * both kept in SharedPreferences through the static helpers of AppWidgetTyphoonConfigureActivity.
 * renderWidget then reads that index back, so the stored index, not an argument, picks the entry
 * shown. Image loading runs on a separate thread and gets its input from the static fields that
 * renderWidget fills just before starting it.
 */
package cn.torvorio.sitianjian.activity.widgettyphoon;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import util.AppUtil;

import app.core.client.screens.typhoon.AllWidgetsError;
import app.core.client.screens.typhoon.AllWidgetsSuccess;
import app.core.client.screens.typhoon.ImageLoadTask;
import app.core.client.screens.typhoon.PlaybackTask;
import app.core.client.screens.typhoon.SingleWidgetError;
import app.core.client.screens.typhoon.SingleWidgetSuccess;
import app.network.NetworkClientFactory;
import app.net.client.ApiClient;
import app.storage.PreferenceStore;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.welcome.ActivityWelcome;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataModel;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;

import java.util.List;

/**
 * 天气AppWidgetProvider Widget各种要被点击的视图事件 点击事件等由这个类管理
 */
public class AppWidgetTyphoonProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each widget gets its own request, with animation set to true, rather than sharing one
        // result.
        for (final int appWidgetId : appWidgetIds) {
            fetchAndUpdate(context, appWidgetId, true);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        //清除已经存储的播放数据
        for (int appWidgetId : appWidgetIds) {
            // Both the stored index and the playing tag are removed, so no per-widget playback
            // state outlives the widget.
            AppWidgetTyphoonConfigureActivity.clearPlayback(context, appWidgetId);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // The base class still handles the standard widget broadcasts such as update and delete;
        // the custom button actions below only run after it returns.
        super.onReceive(context, intent);
        try {
            Bundle extras = intent.getExtras();
            // Only intents carrying a single widget id and an action reach the switch; other
            // broadcasts are left to the base class.
            if (extras != null && extras.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID) && intent.getAction() != null) {
                int widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
                // The cached JSON is what the last successful fetch stored, either here in
                // saveAndRender or in the configure activity's showResult.
                String resultJsonString = PreferenceStore.InstanceHolder.instance.getLatestTyphoonDetails();
                // Read once before any branch changes it; NEXT and PREVIOUS derive their new index
                // from this value.
                int currentPlayIndex = AppWidgetTyphoonConfigureActivity.getPlayIndex(context, widgetId);
                TyphoonDetailDataRequestResultModel result = null;
                // A missing or unparsable cache leaves result null, so the play, next and previous
                // branches return without redrawing.
                try {
                    if (!TextUtils.isEmpty(resultJsonString)) {
                        result = TyphoonDetailDataRequestResultModel.parseJsonString(resultJsonString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (intent.getAction()) {
                    //打开应用
                    case "cn.torvorio.sitianjian.action.TYPHOON":
                        ActivityWelcome.startWelcome(context, 2, 0);
                        break;
                    //播放
                    case "cn.torvorio.sitianjian.action.TYPHOON.PLAY":
                        if (result == null) {
                            return;
                        }
                        if (!AppWidgetTyphoonConfigureActivity.isPlaying(context, widgetId)) {
                            // With 5 entries and index 4, the stored index becomes -1 before the
                            // playback thread starts, so playing from the last entry begins again
                            // at the head.
                            if (AppWidgetTyphoonConfigureActivity.getPlayIndex(context, widgetId) == result.getData().size() - 1){
                                //从头开始
                                AppWidgetTyphoonConfigureActivity.savePlayIndex(context, widgetId, -1);
                            }
                            //保存播放标签
                            long newTag = AppWidgetTyphoonConfigureActivity.savePlayingTag(context, widgetId, true);
                            //从当前的播放位置开始
                            new Thread(new PlaybackTask(this, context, widgetId, newTag)).start();
                            // Returns before renderWidget, so starting playback redraws nothing
                            // here.
                            return;
                        }else{
                            //删除播放标签 停止播放
                            AppWidgetTyphoonConfigureActivity.savePlayingTag(context, widgetId, false);
                        }
                        // The playing tag is already cleared, so this redraw switches the middle
                        // button back to the start icon.
                        renderWidget(context, widgetId, result, false);
                        break;
                    //下一页
                    case "cn.torvorio.sitianjian.action.TYPHOON.NEXT":
                        //删除播放标签 停止播放
                        AppWidgetTyphoonConfigureActivity.savePlayingTag(context, widgetId, false);
                        // The tag is cleared before the null check, so NEXT stops playback even
                        // when there is no cached data.
                        if (result == null) {
                            return;
                        }
                        int next = currentPlayIndex + 1;
                        // Wraps forward: with 3 entries and index 2, next is 3, which is above 2,
                        // so it becomes 0.
                        if (next > result.getData().size() - 1) {
                            next = 0;
                        }
                        AppWidgetTyphoonConfigureActivity.savePlayIndex(context, widgetId, next);
                        renderWidget(context, widgetId, result, false);
                        break;
                    //上一页
                    case "cn.torvorio.sitianjian.action.TYPHOON.PREVIOUS":
                        //删除播放标签 停止播放
                        AppWidgetTyphoonConfigureActivity.savePlayingTag(context, widgetId, false);
                        if (result == null) {
                            return;
                        }
                        int pre = currentPlayIndex - 1;
                        // Wraps backward: from index 0, pre is -1 and becomes size - 1, which is 2
                        // for 3 entries.
                        if (pre < 0) {
                            pre = result.getData().size() - 1;
                        }
                        AppWidgetTyphoonConfigureActivity.savePlayIndex(context, widgetId, pre);
                        //更新
                        renderWidget(context, widgetId, result, false);
                        break;
                    //刷新
                    case "cn.torvorio.sitianjian.action.TYPHOON.RELOAD":
                        AppWidgetTyphoonConfigureActivity.savePlayingTag(context, widgetId, false);
                        // Reload needs no cached result; it stops playback and asks the server
                        // again, with animation off.
                        fetchAndUpdate(context, widgetId, false);
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure while handling a button is printed and swallowed, leaving the widget as
            // it was.
            e.printStackTrace();
        }
    }

    /**
     * These statics hand state to the image task started in renderWidget. There is one set per
     * process, and every render overwrites it; each task takes this render's values when it is
     * made, so two widgets rendered together each get their own image.
     */
    public static int currentIndex = 0;

    public static TyphoonDetailDataRequestResultModel currentModel = null;

    public static RemoteViews currentViews = null;

    public static int currentWidgetId = -1;

    public static Context appContext = null;

    public static Bitmap typhoonBitmap = null;

    public static Bitmap typhoonBitmapSmall = null;

    /**
     * Volatile, so a bitmap written by a background thread is seen by other threads without extra
     * locking.
     */
    public static volatile Bitmap latestBitmap = null;

    //设置AppWidget渲染信息
    public static void renderWidget(Context context, int appWidgetId, TyphoonDetailDataRequestResultModel result, boolean animated) {
        if (result == null) {
            return;
        }
        List<TyphoonDetailDataModel> typhoons = result.getData();
        // The entry comes from the index stored in SharedPreferences, so callers must save the
        // index they want before calling; it has to lie within the list.
        int currentPlayIndex = AppWidgetTyphoonConfigureActivity.getPlayIndex(context, appWidgetId);
        final TyphoonDetailDataModel currentItem = typhoons.get(currentPlayIndex);
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_layout_typhoon);
        // The fields are assigned before the task is made, so the task keeps this call's widget,
        // index and views.
        appContext = context;
        currentModel = result;
        currentViews = views;
        //更新图片
        if (appContext != null && currentModel != null && currentViews != null) {
            currentIndex = currentPlayIndex;
            currentWidgetId = appWidgetId;
            try {
                //在子线程中执行图片任务
                updateTask = new ImageLoadTask();
                new Thread(updateTask).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        views.setTextViewText(R.id.typhoon_info_time_tv, currentItem.getShowTime());
        views.setTextViewText(R.id.typhoon_info_detail_tv, currentItem.getShowDetail());
        // The icon follows the stored playing tag: pause while a nonzero tag is stored, start
        // otherwise.
        views.setImageViewResource(R.id.main_buttons_middle, AppWidgetTyphoonConfigureActivity.isPlaying(context, appWidgetId) ? R.mipmap.navigate_pause : R.mipmap.navigate_start);
        Intent configIntent = new Intent("cn.torvorio.sitianjian.action.TYPHOON").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // An explicit component sends the click broadcast only to this provider.
        configIntent.setComponent(new ComponentName(context, AppWidgetTyphoonProvider.class));
        // Request codes are appWidgetId * 100 plus a button number from 1 to 5, so widget 7 uses
        // 701 to 705 and no two buttons share a PendingIntent; FLAG_CANCEL_CURRENT replaces any
        // earlier one with the same code so its extras are current.
        PendingIntent configPendingIntent = PendingIntent.getBroadcast(context, appWidgetId * 100 + 1, configIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.typhoon_piv, configPendingIntent);
        Intent refreshIntent = new Intent("cn.torvorio.sitianjian.action.TYPHOON.RELOAD").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        refreshIntent.setComponent(new ComponentName(context, AppWidgetTyphoonProvider.class));
        PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, appWidgetId * 100 + 2, refreshIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.main_buttons_refresh, refreshPendingIntent);
        Intent previousIntent = new Intent("cn.torvorio.sitianjian.action.TYPHOON.PREVIOUS")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        previousIntent.setComponent(new ComponentName(context, AppWidgetTyphoonProvider.class));
        PendingIntent previousPendingIntent = PendingIntent.getBroadcast(context, appWidgetId * 100 + 3, previousIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.main_buttons_left, previousPendingIntent);
        Intent playIntent = new Intent("cn.torvorio.sitianjian.action.TYPHOON.PLAY")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        playIntent.setComponent(new ComponentName(context, AppWidgetTyphoonProvider.class));
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(context, appWidgetId * 100 + 4, playIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.main_buttons_middle, playPendingIntent);
        Intent nextIntent = new Intent("cn.torvorio.sitianjian.action.TYPHOON.NEXT")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        nextIntent.setComponent(new ComponentName(context, AppWidgetTyphoonProvider.class));
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, appWidgetId * 100 + 5, nextIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.main_buttons_right, nextPendingIntent);
        // The whole RemoteViews replaces the widget's previous content.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
    }

    /**
     * Holds the image task last started; renderWidget replaces it on every call.
     */
    public static Runnable updateTask = new ImageLoadTask();

    /**
     * 请求更新
     *
     * @param context 上下文
     * @param appWidgetId widget id，-1表示所有widget
     * @param animation 是否动画
     */
    public static void fetchAndUpdate(Context context, int appWidgetId, final boolean animation) {
        // An id of -1 means every placed widget of this provider; each gets its own request and
        // its own success and error callbacks.
        if (appWidgetId == -1) {
            //获取录入的AppWidget信息
            ComponentName componentName = new ComponentName(context, AppWidgetTyphoonProvider.class);
            //AppWidget管理器
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            //所有定义的widget id 列表
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            //遍历控件Id
            for (int appWidgetId_ : appWidgetIds) {
                // The app's version code is passed with each request.
                ApiClient.SingletonHolder.INSTANCE.apiService
                        .getLatestTyphoonData(AppUtil.getVersionCode(context, context.getPackageName()))
                        .compose(new NetworkClientFactory<>())
                        .subscribe(new AllWidgetsSuccess(context, appWidgetId_, animation),
                                new AllWidgetsError(context, appWidgetId_, animation));
            }
        } else {
            // A single widget is fetched with callbacks bound to that id and the animation flag.
            ApiClient.SingletonHolder.INSTANCE.apiService
                    .getLatestTyphoonData(AppUtil.getVersionCode(context, context.getPackageName()))
                    .compose(new NetworkClientFactory<>())
                    .subscribe(new SingleWidgetSuccess(context, appWidgetId, animation),
                            new SingleWidgetError(context, appWidgetId, animation));
        }
    }

    /**
     * 保存并渲染
     *
     * @param context 上下文
     * @param ok 是否ok
     * @param result 结果
     * @param appWidgetId widget id
     * @param animation 是否要动画
     */
    public static void saveAndRender(Context context, boolean ok, TyphoonDetailDataRequestResultModel result, int appWidgetId, boolean animation) {
        // A failed, null or empty result leaves the cache and the stored index unchanged.
        if (ok && result != null && !result.getData().isEmpty()) {
            // A failed, null or empty result never reaches this line, so the cache keeps the last
            // good data.
            PreferenceStore.InstanceHolder.instance.setLatestTyphoonDetails(result.toJsonString());
            // The index is set to the last entry before rendering, because renderWidget reads it
            // back; with 4 entries the widget shows index 3.
            AppWidgetTyphoonConfigureActivity.savePlayIndex(context, appWidgetId, result.getData().size() - 1);
            renderWidget(context, appWidgetId, result, animation);
        }
    }
}
