/*
 * Maps bottom navigation items to pages of the activity's ViewPager: weather to page 0, satellite
 * to 1 and typhoon to 2.
 */
package app.index.helper;

import android.view.MenuItem;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.index.IndexActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NavigationSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final IndexActivity activity;

    public NavigationSelectListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_weather:
                activity.getViewPager().setCurrentItem(0);
                return true;
            case R.id.navigation_satellite:
                activity.getViewPager().setCurrentItem(1);
                return true;
            case R.id.navigation_typhoon:
                activity.getViewPager().setCurrentItem(2);
                return true;
        }
        // Any other item id returns false, which tells BottomNavigationView not to show that item
        // as selected; true marks the tapped item as selected.
        return false;
    }

}
