package app.satellite.index;

import cn.torvorio.sitianjian_lib.repository.bean.SupportedSatelliteTypeModel;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener registered by onSatelliteTypesLoaded after the tabs are built; only the b callback
 * acts.
 */
public class TabSelectedListener implements TabLayout.c_2 {

    private final SatelliteIndexFragment satelliteIndexFragment;

    public TabSelectedListener(SatelliteIndexFragment satelliteIndexFragment) {
        this.satelliteIndexFragment = satelliteIndexFragment;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }

    /**
     * Stores the tab's model as the selected type and fetches its frames. A tab with no model
     * clears the selection and fetches nothing.
     */
    @Override
    public void b(TabLayout.f_2 tab) {
        SatelliteIndexFragment.setSelectedType(this.satelliteIndexFragment, (SupportedSatelliteTypeModel) tab.a);
        if (SatelliteIndexFragment.getSelectedType(this.satelliteIndexFragment) != null) {
            ((SatellitePresenter) SatelliteIndexFragment.getPresenter(this.satelliteIndexFragment))
                    .fetchSatellites(this.satelliteIndexFragment.context, SatelliteIndexFragment.getSelectedType(this.satelliteIndexFragment).getTypeId());
        }

    }
}
