/*
 * In the satellite page, selects the tab matching the activity's stored type id, then resets that
 * id to -1.
 */
package app.index.helper;

import app.weather.main.base.adapter.IndexPagerAdapter;
import app.satellite.index.SatelliteIndexFragment;
import cn.torvorio.sitianjian.activity.index.IndexActivity;

public class ResetSelectedTabTask implements Runnable {

    public final IndexActivity activity;

    public ResetSelectedTabTask(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            IndexPagerAdapter adapter = activity.getPagerAdapter();
            // The satellite page is looked up by the second stored fragment tag; a failed cast or
            // lookup is only printed below.
            SatelliteIndexFragment fragment = (SatelliteIndexFragment) adapter.fragmentManager.findFragmentByTag(adapter.fragmentTags.get(1));
            // If the fragment is not yet added, the type id stays as it is.
            if (fragment != null) {
                fragment.selectTabByTypeId(activity.getTypeId());

                activity.setTypeId(-1);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
