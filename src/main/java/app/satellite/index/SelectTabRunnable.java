/*
 * Selects a tab by position after the delay posted by selectTabByTypeId; picking a different tab
 * fires TabSelectedListener, which fetches that type. A missing tab throws, and the exception is
 * only logged.
 */
package app.satellite.index;

import app.databinding.SatelliteFragmentBinding;

public class SelectTabRunnable implements Runnable {

    private final SatelliteIndexFragment fragment;
    private final int tabIndex;

    public SelectTabRunnable(SatelliteIndexFragment fragment, int tabIndex) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }

    @Override
    public void run() {
        try {
            ((SatelliteFragmentBinding) SatelliteIndexFragment.getBindingForTabs(this.fragment)).tabLayout.getTabAt(this.tabIndex).select();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
