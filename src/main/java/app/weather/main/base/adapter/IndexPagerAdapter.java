/*
 * Supplies the three main-screen fragments to a pager and records, per position, the tag under
 * which each landed in the fragment manager.
 */
package app.weather.main.base.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.satellite.index.SatelliteIndexFragment;
import app.typhoon.ui.TyphoonFragment;
import app.weather.address.WeatherFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen's pages: weather (0), satellite (1) and typhoon (2). fragmentTags holds the tag of
 * each page's fragment once it is added, so it can be found in fragmentManager.
 */
public abstract class IndexPagerAdapter extends FragmentPagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Starts with three null entries so set works for positions 0 to 2; any higher position would
     * throw there.
     */
    public final List<String> fragmentTags = new ArrayList<>(Arrays.asList(null, null, null));

    public IndexPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return WeatherFragment.newInstance("weather", position);
            case 1:
                return SatelliteIndexFragment.newInstance("satellite", position);
            default:
                // Every position other than 0 and 1 gives the typhoon page.
                return TyphoonFragment.newInstance("typhoon", position);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns the fragment already in the manager for this position, or one
        // made by getItem. Either way its tag is recorded.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentTags.set(position, fragment.getTag());
        return fragment;
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
