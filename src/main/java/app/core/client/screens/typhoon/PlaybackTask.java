/*
 * A Runnable that steps a widget through the cached typhoon points. It parses the stored JSON
 * once. In each round it checks the widget's stored playing tag against its own, advances and
 * saves the stored play index, posts renderWidget to the main thread and sleeps. If any other tag
 * is stored, the task ends at its next check.
 */
package app.core.client.screens.typhoon;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.storage.PreferenceStore;

import cn.torvorio.sitianjian.activity.widgettyphoon.AppWidgetTyphoonConfigureActivity;
import cn.torvorio.sitianjian.activity.widgettyphoon.AppWidgetTyphoonProvider;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;

/**
 * Plays the cached typhoon points on the widget one by one, about 800 ms apart, while its playing
 * tag is the stored one. It sleeps, so it must run off the main thread.
 */
public class PlaybackTask implements Runnable {

    public final Context context;

    public final int appWidgetId;

    public final long tag;

    public PlaybackTask(AppWidgetTyphoonProvider provider, Context context, int appWidgetId, long tag) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String json = PreferenceStore.InstanceHolder.instance.getLatestTyphoonDetails();
            // With no cached details nothing is played, and the stored index is left unchanged.
            if (TextUtils.isEmpty(json)) {
                return;
            }
            final TyphoonDetailDataRequestResultModel model = TyphoonDetailDataRequestResultModel.parseJsonString(json);
            int index;
            // After the clamp below, index is at most size − 1, so the while condition always
            // holds; the loop ends only through a tag-check return or an exception, including an
            // interrupted sleep.
            do {
                if (AppWidgetTyphoonConfigureActivity.getPlayingTag(context, appWidgetId) != tag) {
                    return;
                }
                // Past the last point the index stays on it and playing stops.
                index = AppWidgetTyphoonConfigureActivity.getPlayIndex(context, appWidgetId) + 1;
                if (index > model.getData().size() - 1) {
                    index = model.getData().size() - 1;
                    // Stored before playing stops, so a play pressed from here keeps its own index.
                    AppWidgetTyphoonConfigureActivity.savePlayIndex(context, appWidgetId, index);
                    AppWidgetTyphoonConfigureActivity.savePlayingTag(context, appWidgetId, false);
                } else {
                    AppWidgetTyphoonConfigureActivity.savePlayIndex(context, appWidgetId, index);
                }
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A press of play at the last point may have stored -1 meanwhile; as in
                        // onReceive, the render's failure is caught.
                        try {
                            AppWidgetTyphoonProvider.renderWidget(context, appWidgetId, model, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // This second check comes before the sleep, so a tag change made during this round
                // ends the task without the 800 ms wait.
                if (AppWidgetTyphoonConfigureActivity.getPlayingTag(context, appWidgetId) != tag) {
                    return;
                }
                Thread.sleep(800L);
            } while (index < model.getData().size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
