package app.index.helper;

import app.weather.main.base.pager.IndexPagerHolder;
import app.satellite.index.SatelliteIndexFragment;
import cn.torvorio.sitianjian.activity.index.IndexActivity;

/**
 * Page 1 is the satellite page, matching the bottom navigation mapping.
 */
public class ResetSelectedTabTask implements Runnable {

    public final IndexActivity activity;

    public ResetSelectedTabTask(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            IndexPagerHolder holder = IndexActivity.getPagerAdapter(activity);
            SatelliteIndexFragment fragment = (SatelliteIndexFragment) holder.fragments.a(holder.itemIds.get(1));
            if (fragment != null) {
                fragment.selectTabByTypeId(IndexActivity.getTypeId(activity));

                // The pending type id is reset to -1 only after a fragment took it, so a later run
                // can still apply it.
                IndexActivity.setTypeId(activity, -1);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
