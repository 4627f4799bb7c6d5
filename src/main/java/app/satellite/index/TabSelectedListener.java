/*
 * Switches the shown satellite type when the user picks a tab: the tab's tag becomes the
 * fragment's selectedType and its frames are requested.
 */
package app.satellite.index;

import cn.torvorio.sitianjian_lib.repository.bean.SupportedSatelliteTypeModel;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener registered by onSatelliteTypesLoaded after the tabs are built; only onTabSelected
 * acts.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final SatelliteIndexFragment satelliteIndexFragment;

    public TabSelectedListener(SatelliteIndexFragment satelliteIndexFragment) {
        this.satelliteIndexFragment = satelliteIndexFragment;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab without a tag clears selectedType and fetches nothing. This fires only when the
        // selected tab changes; reselecting the current tab goes to the empty onTabReselected.
        SatelliteIndexFragment.setSelectedType(this.satelliteIndexFragment, (SupportedSatelliteTypeModel) tab.getTag());
        if (SatelliteIndexFragment.getSelectedType(this.satelliteIndexFragment) != null) {
            ((SatellitePresenter) SatelliteIndexFragment.getPresenter(this.satelliteIndexFragment))
                    .fetchSatellites(this.satelliteIndexFragment.context, SatelliteIndexFragment.getSelectedType(this.satelliteIndexFragment).getTypeId());
        }

    }
}
