/*
 * Moves the activity's ViewPager to its start tab when the pager exists, printing any exception
 * instead of throwing it.
 */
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
            if (activity.getViewPager() != null) {
                activity.getViewPager().setCurrentItem(activity.getStartTab());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
