/*
 * Plays cached satellite frames on a widget one at a time. It reads the JSON saved under cacheKey
 * and parses it, then loops: it adds one to the stored play index, limits it to the last frame,
 * saves it, posts a WidgetUpdateRunnable to the main looper to redraw the widget, and sleeps 800
 * ms. The playing tag stored for the widget works as a cancel token: the task compares it with its
 * own sequence at each step and returns as soon as they differ. It blocks while sleeping, so it
 * must run off the main thread.
 */
package app.widget.satellite;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.storage.PreferenceStore;

import cn.torvorio.sitianjian.activity.widgetsatellite.AppWidgetSatelliteConfigureActivity;
import cn.torvorio.sitianjian.activity.widgetsatellite.AppWidgetSatelliteProvider;
import cn.torvorio.sitianjian_lib.repository.bean.SatelliteRequestResultModel;

public class WidgetRefreshTask implements Runnable {

    public final int appWidgetId;

    public final int cacheKey;

    public final long sequence;

    public final Context context;

    public WidgetRefreshTask(AppWidgetSatelliteProvider provider, int cacheKey, Context context, int appWidgetId, long sequence) {
        this.cacheKey = cacheKey;
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        try {
            // The shared PreferenceStore instance holds the cached details JSON under cacheKey.
            String json = PreferenceStore.InstanceHolder.instance.getSatelliteDetails(cacheKey);
            // An empty or missing cache entry ends the task without touching the widget or the
            // play state.
            if (!TextUtils.isEmpty(json)) {
                // 解析
                SatelliteRequestResultModel model = SatelliteRequestResultModel.parseJsonString(json);
                int index;
                do {
                    // Checked before the index changes, so a task that has been replaced leaves
                    // the newer playback's index alone.
                    if (AppWidgetSatelliteConfigureActivity.getPlayingTag(context, appWidgetId) != sequence) {
                        return;
                    }
                    // The stored index is the last frame shown, so adding one moves to the next
                    // frame; for example, with 5 frames and a stored index of 2, index becomes 3.
                    index = AppWidgetSatelliteConfigureActivity.getPlayIndex(context, appWidgetId) + 1;
                    // Past the end, the index is held at the last frame and markPlaying(false) is
                    // called; for example, with 5 frames and a stored index of 4, index is 5 and
                    // then set back to 4.
                    if (index > model.getData().size() - 1) {
                        index = model.getData().size() - 1;
                        AppWidgetSatelliteConfigureActivity.markPlaying(context, appWidgetId, false);
                    }
                    // 保存索引
                    AppWidgetSatelliteConfigureActivity.setPlayIndex(context, appWidgetId, index);
                    // 切换图片
                    new Handler(context.getMainLooper()).post(new WidgetUpdateRunnable(this, model));
                    // Checked again after the frame is posted, so a playback stopped meanwhile
                    // does not sleep.
                    if (AppWidgetSatelliteConfigureActivity.getPlayingTag(context, appWidgetId) != sequence) {
                        return;
                    }
                    // 延迟
                    try {
                        // Sets the 800 ms gap between frames; an interruption is only printed and
                        // the loop carries on.
                        Thread.sleep(800L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Checked again after the delay, because the tag may have changed during the
                    // sleep.
                    if (AppWidgetSatelliteConfigureActivity.getPlayingTag(context, appWidgetId) != sequence) {
                        return;
                    }

                } while (index < model.getData().size());

            }


        } catch (Exception e) {
            // Any exception, such as from parsing or from a null data list, ends playback and
            // leaves only a stack trace.
            e.printStackTrace();
        }
    }

}
