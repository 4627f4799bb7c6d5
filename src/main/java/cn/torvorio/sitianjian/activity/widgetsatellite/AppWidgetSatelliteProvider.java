/*
 * Widget provider for the satellite image widget, driven entirely by broadcasts. onUpdate and the
 * RELOAD action fetch the image list for the widget's saved type through ApiClient. PLAY, NEXT and
 * PREVIOUS work on the details cached in PreferenceStore and on the per-widget keys kept by
 * AppWidgetSatelliteConfigureActivity. updateWidget draws the frame at the stored play index,
 * loads its image through Glide and wires each button to a broadcast back to this class carrying
 * the widget id. Deleting a widget clears its preference keys.
 */
package cn.torvorio.sitianjian.activity.widgetsatellite;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import util.AppUtil;

import app.net.client.ApiClient;
import app.network.NetworkClientFactory;
import app.storage.PreferenceStore;
import app.widget.satellite.WidgetImageTarget;
import app.widget.satellite.WidgetLoadErrorConsumer;
import app.widget.satellite.WidgetLoadSuccessConsumer;
import app.widget.satellite.WidgetRefreshTask;
import app.widget.satellite.WidgetReloadErrorConsumer;
import app.widget.satellite.WidgetReloadSuccessConsumer;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.welcome.ActivityWelcome;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteDataModel;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteRequestResultModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * 卫星小组件
 */
public class AppWidgetSatelliteProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // 自动加载设置好组件数据小组件

        for (int appWidgetId : appWidgetIds) {
            // playing is true here and false for RELOAD. requestSatellite only forwards it to the
            // result consumers.
            requestSatellite(context, appWidgetId, true);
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
        for (int appWidgetId : appWidgetIds) {
            // Drops the widget's type index, frame index and playing tag, so no stale state
            // remains for that id.
            AppWidgetSatelliteConfigureActivity.clearWidgetPrefs(context, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The base class dispatches the standard widget broadcasts to onUpdate, onDeleted and the
        // rest first. Any broadcast that also carries EXTRA_APPWIDGET_ID, such as a deletion, then
        // reaches the switch below and leaves through default.
        super.onReceive(context, intent);

        try {

            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID)) {

                String action = intent.getAction();
                if (action != null) {

                    int appWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
                    // The type index selects which cached details JSON to read. The play index
                    // read here is the one NEXT and PREVIOUS step from.
                    int mSatelliteIndex = AppWidgetSatelliteConfigureActivity.getSatelliteIndex(context, appWidgetId);
                    String satelliteJson = PreferenceStore.InstanceHolder.instance.getSatelliteDetails(mSatelliteIndex);
                    int mPlayIndex = AppWidgetSatelliteConfigureActivity.getPlayIndex(context, appWidgetId);
                    SatelliteRequestResultModel details = null;

                    // Missing or unparseable cached details leave details null. PLAY, NEXT and
                    // PREVIOUS then do nothing beyond stopping playback.
                    try {
                        if (!TextUtils.isEmpty(satelliteJson)) {
                            details = SatelliteRequestResultModel.parseJsonString(satelliteJson);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    switch (action) {
                        case "cn.torvorio.sitianjian.action.SATELLITE":// 打开 App
                            // Opens the app through ActivityWelcome with startTab 1 and the
                            // widget's type index as typeId, so the welcome delay is skipped.
                            ActivityWelcome.startWelcome(context, 1, mSatelliteIndex);
                            return;
                        case "cn.torvorio.sitianjian.action.SATELLITE.PLAY":// 播放 / 暂停

                            if (details == null) {
                                return;
                            }

                            // 如果正在播放，就停止播放
                            if (AppWidgetSatelliteConfigureActivity.isPlaying(context, appWidgetId)) {
                                AppWidgetSatelliteConfigureActivity.markPlaying(context, appWidgetId, false);
                                // 如果没有播放，就开始播放
                            } else {

                                // 如果已经播到了最后一张，就重新开始
                                int currPlay = AppWidgetSatelliteConfigureActivity.getPlayIndex(context, appWidgetId);
                                // Starting from the last frame rewinds the stored index to -1.
                                // Because -1 is not a valid list index, this branch returns before
                                // updateWidget.
                                if (currPlay == details.getData().size() - 1) {
                                    AppWidgetSatelliteConfigureActivity.setPlayIndex(context, appWidgetId, -1);
                                }

                                // The new time-based tag goes to WidgetRefreshTask, which runs on
                                // its own thread. The early return skips the redraw at the end of
                                // onReceive.
                                long playTag = AppWidgetSatelliteConfigureActivity.markPlaying(context, appWidgetId, true);

                                new Thread(new WidgetRefreshTask(this, mSatelliteIndex, context, appWidgetId, playTag)).start();

                                return;

                            }

                            // Stopping playback falls through to updateWidget, so the middle
                            // button switches back to the start icon.
                            break;
                        case "cn.torvorio.sitianjian.action.SATELLITE.NEXT":// 下一张

                            // A manual step always stops playback first, even when no details are
                            // cached.
                            AppWidgetSatelliteConfigureActivity.markPlaying(context, appWidgetId, false);

                            if (details == null) {
                                return;
                            }

                            // Wraps at the end: with 5 frames and index 4, the next index 5
                            // exceeds 4 and becomes 0. From a rewound index of -1 it gives 0.
                            int nextIndex = mPlayIndex + 1;
                            if (nextIndex > details.getData().size() - 1) {
                                nextIndex = 0;
                            }
                            AppWidgetSatelliteConfigureActivity.setPlayIndex(context, appWidgetId, nextIndex);

                            break;
                        case "cn.torvorio.sitianjian.action.SATELLITE.PREVIOUS":// 上一张

                            AppWidgetSatelliteConfigureActivity.markPlaying(context, appWidgetId, false);

                            if (details == null) {
                                return;
                            }

                            // Wraps at the start: from index 0, previous index -1 becomes size -
                            // 1, for example 4 with 5 frames.
                            int previousIndex = mPlayIndex - 1;
                            if (previousIndex < 0) {
                                previousIndex = details.getData().size() - 1;
                            }
                            AppWidgetSatelliteConfigureActivity.setPlayIndex(context, appWidgetId, previousIndex);

                            break;
                        case "cn.torvorio.sitianjian.action.SATELLITE.RELOAD":// 重新加载
                            AppWidgetSatelliteConfigureActivity.markPlaying(context, appWidgetId, false);
                            // Fetches fresh details for this widget alone and returns, so the
                            // widget is not redrawn here from the cached details.
                            requestSatellite(context, appWidgetId, false);
                            return;
                        default:
                            return;
                    }

                    // Reached only after PLAY stopped playback, or after NEXT or PREVIOUS stored a
                    // new index. It redraws from the cached details at that index.
                    updateWidget(context, appWidgetId, details);

                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * On success with a non-null result, the details are cached under typeId and the play index
     * jumps to the last frame, for example 7 for 8 frames, before the redraw. A failed or null
     * result leaves the cache and the widget unchanged.
     */
    public static void saveAndRefresh(Context context, boolean success, SatelliteRequestResultModel details, int appWidgetId, int typeId, boolean playing) {
        if (success) {
            if (details != null) {
                PreferenceStore.InstanceHolder.instance.setSatelliteDetails(details.toJsonString(), typeId);
                AppWidgetSatelliteConfigureActivity.setPlayIndex(context, appWidgetId, details.getData().size() - 1);
                updateWidget(context, appWidgetId, details);
            }
        }
    }

    public static void updateWidget(Context context, int appWidgetId, SatelliteRequestResultModel details) {

        if (details == null) {
            return;
        }

        // The stored play index is used directly as the list index, so it must lie in 0..size-1
        // when this runs.
        SatelliteDataModel frame = details.getData().get(AppWidgetSatelliteConfigureActivity.getPlayIndex(context, appWidgetId));

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_layout_satellite);

        // 加载图片
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        RequestBuilder imageRequest = Glide.with(context).load(frame.getImgUrl());
        RequestOptions imageOptions = new RequestOptions();
        // The image is requested at screen width with a 4:3 height, dividing before multiplying: a
        // width of 1080 gives 1080 / 4 * 3 = 810.
        int widthPixels = displayMetrics.widthPixels;
        imageRequest.apply(imageOptions.override(widthPixels, widthPixels / 4 * 3));
        // Glide loads asynchronously into a WidgetImageTarget, which receives these RemoteViews
        // and the widget id.
        imageRequest.into(new WidgetImageTarget(remoteViews, context, appWidgetId));

        remoteViews.setTextViewText(R.id.satellite_info_type_tv, details.getTypeTitle());
        remoteViews.setTextViewText(R.id.satellite_info_time_tv, frame.getImgDate());

        // The middle button shows pause while the playing tag is non-zero and start otherwise.
        remoteViews.setImageViewResource(R.id.main_buttons_middle, AppWidgetSatelliteConfigureActivity.isPlaying(context, appWidgetId) ? R.mipmap.navigate_pause : R.mipmap.navigate_start);

        // Request codes are spaced by widget id, one per button: widget 7 uses 7001 to 7005.
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same code, so the extras
        // are refreshed on each redraw.
        int uniqueTag = appWidgetId * 1000;

        // 构建打开 App 的 PendingIntents 对象
        Intent satelliteIntent = new Intent("cn.torvorio.sitianjian.action.SATELLITE");
        satelliteIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The explicit component sends the click broadcast only to this provider, where onReceive
        // matches the action string.
        satelliteIntent.setComponent(new ComponentName(context, AppWidgetSatelliteProvider.class));

        // 点击卫星图片，打开入口
        PendingIntent satelliteIntentPending = PendingIntent.getBroadcast(context, uniqueTag + 1, satelliteIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.satellite_piv, satelliteIntentPending);

        PendingIntent reloadPendingIntent = PendingIntent
                .getBroadcast(
                        context,
                        uniqueTag + 2,
                        new Intent("cn.torvorio.sitianjian.action.SATELLITE.RELOAD")
                                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                                .setComponent(
                                        new ComponentName(context,
                                                AppWidgetSatelliteProvider.class)),
                        PendingIntent.FLAG_CANCEL_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.main_buttons_refresh,
                reloadPendingIntent);

        PendingIntent previousPendingIntent = PendingIntent
                .getBroadcast(
                        context,
                        uniqueTag + 3,
                        new Intent("cn.torvorio.sitianjian.action.SATELLITE.PREVIOUS")
                                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                                .setComponent(
                                        new ComponentName(context,
                                                AppWidgetSatelliteProvider.class)),
                        PendingIntent.FLAG_CANCEL_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.main_buttons_left,
                previousPendingIntent);

        PendingIntent playPendingIntent = PendingIntent
                .getBroadcast(
                        context,
                        uniqueTag + 4,
                        new Intent("cn.torvorio.sitianjian.action.SATELLITE.PLAY")
                                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                                .setComponent(
                                        new ComponentName(context,
                                                AppWidgetSatelliteProvider.class)),
                        PendingIntent.FLAG_CANCEL_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.main_buttons_middle,
                playPendingIntent);

        PendingIntent nextPendingIntent = PendingIntent
                .getBroadcast(
                        context,
                        uniqueTag + 5,
                        new Intent("cn.torvorio.sitianjian.action.SATELLITE.NEXT")
                                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                                .setComponent(
                                        new ComponentName(context,
                                                AppWidgetSatelliteProvider.class)),
                        PendingIntent.FLAG_CANCEL_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.main_buttons_right,
                nextPendingIntent);

        // 要求 AppWidgetManager 更新 AppWidget, 通过 RemoteViews
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId,
                remoteViews);

    }

    /**
     * An id of -1 refreshes every placed instance of this widget, each with its own saved type,
     * using the Load consumers. Any other id fetches for that widget alone using the Reload
     * consumers.
     */
    public static void requestSatellite(final Context context, final int appWidgetId, boolean playing) {

        // -1 表示刷新全部小组件
        if (appWidgetId == -1) {

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, AppWidgetSatelliteProvider.class));

            for (int i = 0; i < appWidgetIds.length; i++) {

                int currAppWidgetId = appWidgetIds[i];

                final int mSatelliteIndex = AppWidgetSatelliteConfigureActivity.getSatelliteIndex(context, currAppWidgetId);
                // Each request runs asynchronously and sends the app's version code along with the
                // type index. Results arrive at the consumer pair, which is given the widget id,
                // type index and playing flag.
                ApiClient.SingletonHolder.INSTANCE.apiService.getSatelliteImagesByType(AppUtil.getVersionCode(context, context.getPackageName()), mSatelliteIndex)
                        .compose(new NetworkClientFactory<>())
                        .subscribe(new WidgetLoadSuccessConsumer(context, currAppWidgetId, mSatelliteIndex, playing), new WidgetLoadErrorConsumer(context, currAppWidgetId, mSatelliteIndex, playing));

            }

        } else {

            final int mSatelliteIndex = AppWidgetSatelliteConfigureActivity.getSatelliteIndex(context, appWidgetId);
            ApiClient.SingletonHolder.INSTANCE.apiService.getSatelliteImagesByType(AppUtil.getVersionCode(context, context.getPackageName()), mSatelliteIndex)
                    .compose(new NetworkClientFactory<>())
                    .subscribe(new WidgetReloadSuccessConsumer(context, appWidgetId, mSatelliteIndex, playing), new WidgetReloadErrorConsumer(context, appWidgetId, mSatelliteIndex, playing));

        }

    }

}
