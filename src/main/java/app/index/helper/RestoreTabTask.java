package app.index.helper;

import cn.torvorio.sitianjian.activity.index.IndexActivity;

public class RestoreTabTask implements Runnable {

    public final IndexActivity activity;

    public RestoreTabTask(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Skips the restore when the pager is not created yet. Failures are only printed.
            if (IndexActivity.getViewPager(activity) != null) {
                IndexActivity.getViewPager(activity).setCurrentItem(IndexActivity.getStartTab(activity));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
